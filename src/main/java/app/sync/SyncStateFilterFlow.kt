/*
 * Passes on upstream unit events only while the app's sync state is something other than
 * Preferences.Idle. The state is read from the conflated channel's latest value at each event.
 */
package app.sync

import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.cylara.SauApp
import app.preferences.Preferences

class SyncStateFilterFlow(
    private val upstream: Flow<Unit>,
    private val app: SauApp,
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        val downstream = object : FlowCollector<Unit> {
            override suspend fun emit(value: Unit) {
                // Requires syncStateChannel to be a ConflatedBroadcastChannel that already holds a
                // value; otherwise the cast or the value read throws.
                val show = (app.syncStateChannel as ConflatedBroadcastChannel<Preferences>).value != Preferences.Idle
                if (show) collector.emit(value)
            }
        }
        upstream.collect(downstream)
    }
}
