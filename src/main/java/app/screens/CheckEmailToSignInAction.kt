/*
 * Navigation request from the check-email screen to sign-in, passing an optional email under the
 * "email" key of a new Bundle.
 */
package app.screens

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

class CheckEmailToSignInAction(val email: String? = null) : NavDirections {

    override val actionId: Int = R.id.action_checkEmailFragment_to_signInFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // A null email is still put, so the key is present with a null value.
            result.putString("email", this.email)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckEmailToSignInAction) return false

        if (this.email != other.email) return false

        return true
    }

    /**
     * A null email hashes to 0.
     */
    override fun hashCode(): Int {
        return this.email.hashCode()
    }

    override fun toString(): String {
        return "ActionCheckEmailFragmentToSignInFragment(email=${this.email})"
    }
}
