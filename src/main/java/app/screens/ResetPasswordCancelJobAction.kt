/*
 * Cancels the fragment view model's job if one is set. The view model must be a JobViewModel,
 * otherwise the cast throws ClassCastException.
 */
package app.screens

import auth.viewmodels.JobViewModel
import ru.cylara.auth.impl.ui.fragments.ResetPasswordFragment

class ResetPasswordCancelJobAction(
    private val fragment: ResetPasswordFragment
): Function0<Unit> {
    override fun invoke() {
        (fragment.viewModel as JobViewModel).job?.cancel()
    }

}
