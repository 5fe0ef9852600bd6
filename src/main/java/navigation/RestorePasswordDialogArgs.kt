package navigation

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of restorePasswordDialog: the e-mail typed on the sign-in screen.
 */
data class RestorePasswordDialogArgs(
    val email: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RestorePasswordDialogArgs {
            bundle.classLoader = RestorePasswordDialogArgs::class.java.classLoader
            // The argument is required, as the graph declares it.
            require(bundle.containsKey("email")) { "Required argument \"email\" is missing and does not have an android:defaultValue" }
            val email = requireNotNull(bundle.getString("email")) { "Argument \"email\" is marked as non-null but was passed a null value." }
            return RestorePasswordDialogArgs(email)
        }
    }
}
