package sync.diffs

import app.sync2.SyncChangesResponseBody
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

/**
 * Maps each sync response to a pair of server command flags (full sync, need mobile db).
 * A missing server command gives false for both.
 */
class PairedChangesFlow(
    private val upstream: Flow<SyncChangesResponseBody>
) : Flow<Pair<Boolean, Boolean>> {

    override suspend fun collect(collector: FlowCollector<Pair<Boolean, Boolean>>) {
        // Each collect wraps the given collector, so every collection reads upstream afresh.
        upstream.collect(PairedChangesCollector(collector))
    }

    private class PairedChangesCollector(
        private val collector: FlowCollector<Pair<Boolean, Boolean>>
    ) : FlowCollector<SyncChangesResponseBody> {

        override suspend fun emit(value: SyncChangesResponseBody) {
            // A null server command yields false for either flag. It is read twice, once per flag.
            val isFullSync = value.serverCommand?.fullSync ?: false
            val isNeedMobileDb = value.serverCommand?.isNeedMobileDB ?: false
            // Emits exactly one pair per upstream response, in upstream order.
            collector.emit(Pair(isFullSync, isNeedMobileDb))
        }
    }
}
