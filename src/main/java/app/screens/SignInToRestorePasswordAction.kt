/*
 * Navigation request from sign-in to the restore-password dialog, passing the non-null email as
 * the single "email" entry of the Bundle.
 */
package app.screens

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

class SignInToRestorePasswordAction(val email: String) : NavDirections {

    override val actionId: Int = R.id.action_signInFragment_to_restorePasswordDialog

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read, so changing a returned Bundle never affects
            // this action.
            val result = Bundle()
            result.putString("email", this.email)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignInToRestorePasswordAction) return false

        if (this.email != other.email) return false

        return true
    }

    override fun hashCode(): Int {
        return this.email.hashCode()
    }

    override fun toString(): String {
        return "ActionSignInFragmentToRestorePasswordDialog(email=${this.email})"
    }
}
