/*
 * Forwards each Unit to the wrapped collector only while shouldSyncData reads true at that emit;
 * values arriving while it is false are dropped.
 */
package app.sync

import kotlinx.coroutines.flow.FlowCollector
import ru.cylara.SauApp

class SyncFilterCollector(
    private val collector: FlowCollector<Unit>,
    private val app: SauApp
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        if (app.appPreferences.shouldSyncData) {
            collector.emit(value)
        }
    }
}
