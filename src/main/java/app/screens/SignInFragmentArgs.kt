/*
 * Reads the sign-in screen's optional email back out of a navigation Bundle.
 */
package app.screens

import android.os.Bundle
import androidx.navigation.NavArgs

data class SignInFragmentArgs(
    val email: String? = null
): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignInFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(SignInFragmentArgs::class.java.classLoader)
            return SignInFragmentArgs(
                email = if (bundle.containsKey("email")) bundle.getString("email") else null
            )
        }
    }
}
