/*
 * Cancels the sign-up view model's job when one is set; a null job is ignored.
 */
package app.screens

import ru.cylara.auth.impl.ui.fragments.SignUpFragment

class SignUpCancelJobAction(private val fragment: SignUpFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.viewModel.job?.cancel();
    }
}
