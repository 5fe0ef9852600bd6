/*
 * Navigation action from the sign-up suggestion dialog to sign-up. It builds a fresh Bundle with
 * the email and invite value on each read of arguments.
 */
package app.auth.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

class SignUpSuggestToSignUpAction(
  email: String
) : NavDirections {
  val email: String = email

  /**
   * A constant empty string, so any two instances with the same email are equal.
   */
  val inviteGUID: String? = ""

  override val actionId: Int get() = R.id.action_signUpSuggestDialog_to_signUpFragment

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
    if (other !is SignUpSuggestToSignUpAction) {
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
   * The email hash times 31, plus the invite hash, which is 0 for the empty string.
   */
  override fun hashCode(): Int = email.hashCode() * 31 + (inviteGUID?.hashCode() ?: 0)

  override fun toString(): String =
    "ActionSignUpSuggestDialogToSignUpFragment(email=" + email + ", inviteGUID=" + inviteGUID + ")"
}
