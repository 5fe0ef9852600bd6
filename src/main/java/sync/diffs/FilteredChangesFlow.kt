/*
 * Re-emits each upstream sync response to the collector only if the owner's session reports
 * authorized when that response arrives; other responses are dropped, not held back, and
 * collection of the upstream continues.
 */
package sync.diffs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.sync2.SyncChangesResponseBody

// Forwards upstream values only while the user session is active
class FilteredChangesFlow(
    private val upstream: Flow<SyncChangesResponseBody>,
    private val owner: SyncChangesUseCaseImpl
) : Flow<SyncChangesResponseBody> {
    override suspend fun collect(collector: FlowCollector<SyncChangesResponseBody>) {
        upstream.collect { response ->
            if (owner.userSession.isAuthorized) {
                collector.emit(response)
            }
        }
    }
}
