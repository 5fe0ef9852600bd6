/*
 * Navigation action from the reset-password dialog to sign-up. It carries the email and an invite
 * value as Bundle arguments under the keys the destination reads. Equality and hashing use both
 * fields.
 */
package app.auth.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

class ResetPasswordToSignUpAction(
  email: String
) : NavDirections {
  val email: String = email

  /**
   * Fixed to an empty string, so the Bundle always has this key.
   */
  val inviteGUID: String? = ""

  override val actionId: Int get() = R.id.action_resetPasswordDialog_to_signUpFragment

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
    if (other !is ResetPasswordToSignUpAction) {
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

  /**
   * For email "a": 97 * 31 + 0 (the hash of the empty string) = 3007.
   */
  override fun hashCode(): Int = email.hashCode() * 31 + (inviteGUID?.hashCode() ?: 0)

  override fun toString(): String =
    "ActionResetPasswordDialogToSignUpFragment(email=" + email + ", inviteGUID=" + inviteGUID + ")"
}
