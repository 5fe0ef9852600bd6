/*
 * Calls the confirm-email endpoint with the stored request and emits the raw response to the
 * collector without checking its status.
 */
package app.auth.restore

import app.auth.model.AuthResponse
import app.http.Response
import auth.request.ConfirmEmailRequest
import kotlinx.coroutines.flow.FlowCollector

class ConfirmEmailLambda(
    val interactor: AuthInteractorImpl,
    private val request: ConfirmEmailRequest
) {
    suspend operator fun invoke(collector: FlowCollector<Response<AuthResponse>>) =
        collector.emit(interactor.api.confirmEmail(request))
}
