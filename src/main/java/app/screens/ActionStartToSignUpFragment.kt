/*
 * Navigation directions from the start screen to sign-up, passing an email and an invite
 * identifier; both default to an empty string, not null.
 */
package app.screens

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

data class ActionStartToSignUpFragment(
    val email: String = "",
    val inviteGuid: String? = ""
): NavDirections {
    override val actionId = R.id.action_startFragment_to_signUpFragment
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("email", this@ActionStartToSignUpFragment.email)
            // The bundle key is spelled "inviteGUID", unlike the property, and a null inviteGuid
            // is stored as a null value.
            putString("inviteGUID", this@ActionStartToSignUpFragment.inviteGuid)
        }

    override fun toString(): String =
        "ActionStartFragmentToSignUpFragment(email=$email, inviteGUID=$inviteGuid)"
}
