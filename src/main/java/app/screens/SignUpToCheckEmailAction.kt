/*
 * Navigation request from sign-up to the check-email screen with an optional email and
 * confirmGUID. Both default to null and both are always written to the arguments Bundle.
 */
package app.screens

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

class SignUpToCheckEmailAction (val email: String? = null,
        val confirmGUID: String? = null) : NavDirections {

    override val actionId: Int = R.id.action_signUpFragment_to_checkEmailFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("email", this.email)
            // Null values are still put, so both keys exist even when they hold null.
            result.putString("confirmGUID", this.confirmGUID)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignUpToCheckEmailAction) return false

        if (this.email != other.email) return false
        if (this.confirmGUID != other.confirmGUID) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes to 0, so with both fields null the result is 31*0+0 = 0.
        var result = this.email.hashCode()
        result = 31 * result + this.confirmGUID.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionSignUpFragmentToCheckEmailFragment(email=${this.email}, "
                .plus("confirmGUID=${this.confirmGUID})")
    }
}
