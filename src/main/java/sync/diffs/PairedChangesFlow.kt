package sync.diffs

import app.sync2.SyncChangesResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

/**
 * Maps each sync response to a pair of server command flags (full sync, need mobile db).
 * A missing server command gives false for both.
 */
class PairedChangesFlow(
    private val upstream: Flow<SyncChangesResponse>
) : Flow<Pair<Boolean, Boolean>> {

    override suspend fun collect(collector: FlowCollector<Pair<Boolean, Boolean>>) {
        // Each collect wraps the given collector, so every collection reads upstream afresh.
        upstream.collect(PairedChangesCollector(collector))
    }

    private class PairedChangesCollector(
        private val collector: FlowCollector<Pair<Boolean, Boolean>>
    ) : FlowCollector<SyncChangesResponse> {

        override suspend fun emit(value: SyncChangesResponse) {
            // A null server command yields false for either flag. It is read twice, once per flag.
            val isFullSync = value.getServerCommand()?.isFullSync ?: false
            val isNeedMobileDb = value.getServerCommand()?.isNeedMobileDb ?: false
            // Emits exactly one pair per upstream response, in upstream order.
            collector.emit(Pair(isFullSync, isNeedMobileDb))
        }
    }
}
