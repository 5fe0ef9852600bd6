/*
 * Navigation action from the restore-password dialog to sign-up. Each read of arguments builds a
 * new Bundle holding the email and the invite value. Equals and hashCode compare both fields.
 */
package app.auth.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

class RestorePasswordToSignUpAction(
  email: String
) : NavDirections {
  val email: String = email

  /**
   * Always the empty string here, and its hash is 0, so hashCode reduces to email.hashCode() * 31.
   */
  val inviteGUID: String? = ""

  override val actionId: Int get() = R.id.action_restorePasswordDialog_to_signUpFragment

  override val arguments: Bundle get() {
    val bundle = Bundle()
    bundle.putString("email", this.email)
    bundle.putString("inviteGUID", this.inviteGUID)
    return bundle
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is RestorePasswordToSignUpAction) {
      return false
    }
    if (email != other.email) {
      return false
    }
    if (inviteGUID != other.inviteGUID) {
      return false
    }
    return true
  }

  override fun hashCode(): Int = email.hashCode() * 31 + (inviteGUID?.hashCode() ?: 0)

  override fun toString(): String =
    "ActionRestorePasswordDialogToSignUpFragment(email=" + email + ", inviteGUID=" + inviteGUID + ")"
}
