/*
 * Maps each confirm-email auth body to a Unit2 through toCoordinates, wrapping the downstream
 * collector on each collect.
 */
package app.auth.restore

import app.auth.model.AuthResponse
import app.project.model.Unit2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfirmEmailMappedFlow(private val upstream: Flow<AuthResponse>) : Flow<Unit2> {
    override suspend fun collect(collector: FlowCollector<Unit2>) =
        upstream.collect(ConfirmEmailMappedFlowCollector(collector))
}
