/*
 * Holds the optional email argument for the sign-in suggestion dialog and rebuilds it from a
 * Bundle.
 */
package app.auth.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class SignInSuggestDialogArgs(
    val email: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignInSuggestDialogArgs {
            val __email : String?
            bundle.classLoader = SignInSuggestDialogArgs::class.java.classLoader
            // A missing key and a key stored with null both yield a null email.
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
            } else {
                __email = null
            }
            return SignInSuggestDialogArgs(__email)
        }
    }
}
