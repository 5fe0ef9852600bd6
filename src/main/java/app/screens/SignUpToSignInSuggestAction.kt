/*
 * Navigation request from sign-up to the sign-in suggestion dialog, sending an optional email,
 * which defaults to null, under the "email" key.
 */
package app.screens

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

class SignUpToSignInSuggestAction(val email: String? = null) : NavDirections {

    override val actionId: Int = R.id.action_signUpFragment_to_signInSuggestDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("email", this.email)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignUpToSignInSuggestAction) return false

        if (this.email != other.email) return false

        return true
    }

    /**
     * A null email gives hash 0, and equals treats two null emails as equal, which keeps the two
     * methods consistent.
     */
    override fun hashCode(): Int {
        return this.email.hashCode()
    }

    override fun toString(): String {
        return "ActionSignUpFragmentToSignInSuggestDialog(email=${this.email})"
    }
}
