package ru.cylara.auth.impl.ui.dialogs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of resetPasswordDialog: the e-mail whose reset code failed and the server's text.
 */
data class ResetPasswordDialogArgs(
    val email: String,
    val description: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResetPasswordDialogArgs {
            bundle.classLoader = ResetPasswordDialogArgs::class.java.classLoader
            // Both arguments are required, as the graph declares them.
            require(bundle.containsKey("email")) { "Required argument \"email\" is missing and does not have an android:defaultValue" }
            val email = requireNotNull(bundle.getString("email")) { "Argument \"email\" is marked as non-null but was passed a null value." }
            require(bundle.containsKey("description")) { "Required argument \"description\" is missing and does not have an android:defaultValue" }
            val description = requireNotNull(bundle.getString("description")) { "Argument \"description\" is marked as non-null but was passed a null value." }
            return ResetPasswordDialogArgs(email, description)
        }
    }
}
