/*
 * Navigation request from sign-in to the sign-up suggestion dialog, sending the non-null email
 * under the "email" key.
 */
package app.screens

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

class SignInToSignUpSuggestAction(val email: String) : NavDirections {

    override val actionId: Int = R.id.action_signInFragment_to_signUpSuggestDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("email", this.email)
            return result
        }

    /**
     * Two actions are equal exactly when their emails are equal, and hashCode uses only the email,
     * which keeps the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignInToSignUpSuggestAction) return false

        if (this.email != other.email) return false

        return true
    }

    override fun hashCode(): Int {
        return this.email.hashCode()
    }

    override fun toString(): String {
        return "ActionSignInFragmentToSignUpSuggestDialog(email=${this.email})"
    }
}
