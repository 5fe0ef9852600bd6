/*
 * Converts each auth body with toCoordinates and emits the result downstream, one output per
 * input, in order.
 */
package app.auth.restore

import app.auth.model.AuthResponse
import app.project.model.Unit2
import app.util2.toCoordinates
import kotlinx.coroutines.flow.FlowCollector

class ChangePasswordMappedFlowCollector(
    private val collector: FlowCollector<Unit2>
) : FlowCollector<AuthResponse> {
    override suspend fun emit(value: AuthResponse) {
        collector.emit(value.toCoordinates())
    }
}
