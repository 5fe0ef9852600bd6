/*
 * Navigation action that carries an email string under the "email" key; reading arguments builds a
 * new Bundle each time.
 */
package app.ui.clicks

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

data class ChangePasswordNavDirections(
    val email: String
) : NavDirections {

    override val actionId: Int = R.id.action_profileFragment_to_changePasswordFrament

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("email", email)
        }

    override fun toString() = "ActionProfileFragmentToChangePasswordFrament(email=$email)"

}
