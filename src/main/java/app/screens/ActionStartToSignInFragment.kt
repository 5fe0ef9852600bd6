/*
 * Navigation directions from the start screen to sign-in, passing an optional email.
 */
package app.screens

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

data class ActionStartToSignInFragment(
    val email: String? = null
): NavDirections {
    override val actionId = R.id.action_startFragment_to_signInFragment
    override val arguments: Bundle
        get() = Bundle().apply {
            // A null email is still stored under "email", as a key holding a null value.
            putString("email", this@ActionStartToSignInFragment.email)
        }

    override fun toString(): String =
        "ActionStartFragmentToSignInFragment(email=$email)"
}
