/*
 * Navigation action from the sign-in suggestion dialog to sign-in, passing an optional email.
 */
package app.auth.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

class SignInSuggestToSignInAction(
  email: String? = null
) : NavDirections {
  val email: String? = email

  override val actionId: Int get() = R.id.action_signInSuggestDialog_to_signInFragment

  /**
   * Puts the email key even when it is null, so the destination sees the key present.
   */
  override val arguments: Bundle get() {
    val bundle = Bundle()
    bundle.putString("email", this.email)
    return bundle
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is SignInSuggestToSignInAction) {
      return false
    }
    if (email != other.email) {
      return false
    }
    return true
  }

  /**
   * A null email hashes to 0, which matches equals, where two null emails count as equal.
   */
  override fun hashCode(): Int = email?.hashCode() ?: 0

  override fun toString(): String =
    "ActionSignInSuggestDialogToSignInFragment(email=" + email + ")"
}
