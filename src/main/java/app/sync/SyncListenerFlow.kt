/*
 * Makes a Flow of Unit that, on each collection, wraps the collector in a SyncFilterCollector and
 * collects upstream through it.
 */
package app.sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.i_2
import ru.cylara.SauApp

class SyncListenerFlow(
    private val upstream: i_2<Unit>,
    private val app: SauApp
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        SyncFilterCollector(collector, app).also { upstream.collect(it) }
    }
}
