/*
 * Navigation request from the reset-password screen to its dialog. Each read of arguments builds a
 * new Bundle holding the non-null email and description under their own keys.
 */
package app.screens

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

class ResetPasswordToResetDialogAction(
        val email: String,
        val description: String
) : NavDirections {

    override val actionId: Int = R.id.action_resetPasswordFragment_to_resetPasswordDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("email", this.email)
            result.putString("description", this.description)
            return result
        }

    /**
     * Equal only when both email and description match, which is consistent with hashCode
     * combining the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResetPasswordToResetDialogAction) return false

        if (this.email != other.email) return false
        if (this.description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        var result = this.email.hashCode()
        // For example, field hashes 1 and 2 give 31*1+2 = 33.
        result = 31 * result + this.description.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionResetPasswordFragmentToResetPasswordDialog(email=${this.email}, "
                .plus("description=${this.description})")
    }
}
