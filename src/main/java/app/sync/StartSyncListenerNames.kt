package app.sync

import app.di2.AppGraph
import datasource.FlowProvider
import kotlinx.coroutines.flow.MutableStateFlow
import ru.cylara.SauApp
import usecases.UserCacheRepository

/** The sync engine's flow provider, under the name StartSyncListener reads. */
val SauApp.syncChangesUseCase: FlowProvider get() = headerBinding

/** The server's last commands (full sync, upload of the whole database), which MainActivity acts on. */
val SauApp.fullSyncFlow: MutableStateFlow<Pair<Boolean, Boolean>> get() = uiState

/** Sends the user's properties to analytics after a sync run (SendAnalytics, from the graph). */
val SauApp.sendAnalyticsUseCase: UserCacheRepository get() = AppGraph.instance.sendAnalytics

/** The app's object graph, read (and built if it was not yet) when a sync run fails. */
val SauApp.lazyComponent: Lazy<AppGraph> get() = lazy { AppGraph.instance }
