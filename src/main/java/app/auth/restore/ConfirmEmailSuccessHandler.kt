/*
 * Saves the access and refresh tokens from a mapped confirm-email result into the interactor's
 * token storage.
 */
package app.auth.restore

import app.project.model.Unit2

class ConfirmEmailSuccessHandler(
    private val interactor: AuthInteractorImpl
) {
    suspend operator fun invoke(value: Unit2) {
        interactor.tokenStorage.saveTokens(value.accessToken, value.refreshToken)
    }
}
