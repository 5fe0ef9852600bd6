/*
 * Turns a flow of raw email-confirmation HTTP responses into a flow of successful auth bodies.
 */
package app.auth.restore

import app.auth.model.AuthResponse
import app.http.Response
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfirmEmailFlow(
    private val upstream: Flow<Response<AuthResponse>>,
    private val interactor: AuthInteractorImpl
) : Flow<AuthResponse> {
    /**
     * Each collect re-collects upstream through a new checking collector.
     */
    override suspend fun collect(collector: FlowCollector<AuthResponse>) =
        upstream.collect(ConfirmEmailFlowCollector(collector, interactor))
}
