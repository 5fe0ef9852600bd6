/*
 * Calls the change-password endpoint with the stored request and emits the raw response to the
 * given collector, whether it succeeded or not.
 */
package app.auth.restore

import app.auth.model.AuthResponse
import app.http.Response
import auth.request.ResetPasswordRequest
import kotlinx.coroutines.flow.FlowCollector

class ChangePasswordLambda(
    val interactor: AuthInteractorImpl,
    private val request: ResetPasswordRequest
) {
    suspend operator fun invoke(collector: FlowCollector<Response<AuthResponse>>) =
        collector.emit(interactor.api.changePassword(request))
}
