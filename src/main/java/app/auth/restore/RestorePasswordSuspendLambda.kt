/*
 * Extension that makes one checkEmail API call and emits the raw response unchanged, leaving
 * status checks to collectors.
 */
package app.auth.restore

import app.api3.ApiResponse
import app.http.Response
import auth.request.CheckEmailRequest
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Response<ApiResponse>>.restorePassword(
    interactor: AuthInteractorImpl,
    request: CheckEmailRequest,
) {
    emit(interactor.api.checkEmail(request))
}
