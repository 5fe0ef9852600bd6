/*
 * Passes on each unit event from the sync-state filter flow unless the app's full-sync replay
 * cache rules it out. Collecting this flow collects the upstream through an inner collector that
 * checks that cache on every event.
 */
package app.sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.cylara.SauApp

class FullSyncFilterFlow(
    private val upstream: SyncStateFilterFlow,
    private val app: SauApp,
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        val downstream = object : FlowCollector<Unit> {
            override suspend fun emit(value: Unit) {
                // Dropped only when the cached full-sync state has both flags set to false
                if (app.fullSyncFlow.replayCache.firstOrNull()?.first == false) {
                    if (app.fullSyncFlow.replayCache.firstOrNull()?.second != false) collector.emit(value)
                    return
                }
                collector.emit(value)
            }
        }
        upstream.collect(downstream)
    }
}
