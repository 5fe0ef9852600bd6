package ru.cylara

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import logging.ErrorLogger

/**
 * One sync run, started by SauApp for a sync request: the change log goes up and the server's
 * changes come down (the sync engine's flow). Each answer is counted as a success, asks for a
 * widget refresh and is kept in the full-sync state as the server's commands (full sync, upload of
 * the whole database), which the main screen acts on. A failure is logged and ends this run only.
 */
class ClearSyncFlow(private val app: SauApp) : Flow<Pair<Boolean, Boolean>> {

    override suspend fun collect(collector: FlowCollector<Pair<Boolean, Boolean>>) {
        app.headerBinding.getSyncFlow()
            .onEach { commands ->
                app.analytics.logEvent("Sync Success", null)
                app.widgetUpdateChannel.trySend(Unit)
                app.uiState.value = commands
            }
            .catch { ErrorLogger.log("Error in applicationScope: $it") }
            .collect(collector)
    }
}
