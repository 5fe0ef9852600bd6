/*
 * Builds the app's sync flow from the sync-changes use case. Each pair it emits records a success
 * event, sends analytics, signals the widget update channel and is then re-emitted into
 * fullSyncFlow, in that order. Failures pass through three doOnError hooks: logging, reading
 * lazyComponent, and error analytics. A final catch ends the flow quietly.
 */
package app.sync

import app.deeplink.doOnError
import logging.ErrorLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import ru.cylara.SauApp
import tracking.logError
import usecases.invoke

class StartSyncListener(private val app: SauApp) {

    /**
     * The returned flow is cold, so none of these steps run until a caller collects it.
     */
    operator fun invoke(): Flow<Pair<Boolean, Boolean>> {
            return with(this.app) {
            val changes = syncChangesUseCase.getSyncFlow()
            val afterSuccess = changes.onEach({ _ ->
                analytics.track("Sync Success", null)
                sendAnalyticsUseCase()
                // trySend does not suspend; if the channel cannot take the value, the value is not
                // delivered.
                widgetUpdateChannel.trySend(Unit)
            })
            val afterFull = afterSuccess.onEach({ fullSyncFlow.emit(it) })
            val afterLog = doOnError(content = afterFull, onError = { cause ->
                cause.printStackTrace()
                ErrorLogger.log("Error in applicationScope: $cause")
            })
            val afterCrash = doOnError(content = afterLog, onError = { _ ->
                lazyComponent.value
            })
            val afterAnalytics = doOnError(content = afterCrash, onError = { cause ->
                logError("Error", cause.localizedMessage, analytics, "Sync Error")
            })
            // An exception that reaches this point is consumed. The flow completes normally after
            // a switch to the main dispatcher, so collectors never see the error.
            afterAnalytics.catch({ _ -> withContext(Dispatchers.Main, { Unit }) })
        }

    }
}
