/*
 * Cancellation callback that calls cancel with a null cause on the fragment's
 * viewModel.signInResult, then logs through ErrorLogger.d.
 */
package app.screens

import logging.ErrorLogger
import ru.cylara.auth.impl.ui.fragments.SignInFragment

internal class OnSignInCanceled(
    val fragment: SignInFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.signInResult.cancel(null)
        ErrorLogger.d("SignIn coroutine canceled")
    }
}
