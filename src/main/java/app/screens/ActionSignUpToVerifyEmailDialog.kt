/*
 * Navigation directions from sign-up to the email verification dialog, carrying both strings under
 * the "email" and "description" bundle keys.
 */
package app.screens

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

data class ActionSignUpToVerifyEmailDialog(
    val email: String,
    val description: String
): NavDirections {
    override val actionId = R.id.action_signUpFragment_to_verifyEmailDialog
    /**
     * A new Bundle is built on every read, so edits to a returned Bundle are not kept.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("email", this@ActionSignUpToVerifyEmailDialog.email)
            putString("description", this@ActionSignUpToVerifyEmailDialog.description)
        }

    override fun toString(): String =
        "ActionSignUpFragmentToVerifyEmailDialog(email=$email, description=$description)"
}
