package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the change password screen: the e-mail of the account, if the caller knows it.
 */
data class ChangePasswordArgs(
    val email: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangePasswordArgs {
            bundle.classLoader = ChangePasswordArgs::class.java.classLoader
            return ChangePasswordArgs(if (bundle.containsKey("email")) bundle.getString("email") else null)
        }
    }
}
