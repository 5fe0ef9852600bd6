package app.auth.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import args.ArgsHelper

data class SignInSuggestDialogArgs(
    val email: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignInSuggestDialogArgs {
            // A missing key yields null instead of failing, matching the nullable default.
            val __email : String?
            if (ArgsHelper.hasArgument("bundle", bundle, SignInSuggestDialogArgs::class.java, "email")) {
                __email = bundle.getString("email")
            } else {
                __email = null
            }
            return SignInSuggestDialogArgs(__email)
        }
    }
}
