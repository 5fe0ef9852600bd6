/*
 * Takes whatever is typed in the email field at call time, even if empty, and navigates to
 * password restoration with it through navigateTo2.
 */
package app.screens

import fe.SignInBinding
import ru.cylara.ui.fragments.navigateTo2
import ru.cylara.auth.impl.ui.fragments.SignInFragment

internal class SubmitEmailLambda(
    val binding: SignInBinding,
    val fragment: SignInFragment
) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        val email = binding.emailEditText.text.toString()
        val action = SignInToRestorePasswordAction(email)
        fragment.navigateTo2(action)
    }
}
