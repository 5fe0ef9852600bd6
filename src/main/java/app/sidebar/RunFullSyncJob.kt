/*
 * Runs the database-clearing use case and handles its Boolean stream. Each value is first passed
 * to activity.fullSync, then handed to SyncStartCollector.
 */
package app.sidebar

import androidx.core.net.toUri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach
import ru.cylara.ui.MainActivity
import ru.cylara.ui.SyncStartCollector
import ru.cylara.ui.fullSync

class RunFullSyncJob(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) =
        activity.mainViewModel.clearDatabaseUseCase.execute()
            .onEach(FullSyncAnalytics(activity))
            .collect(SyncStartCollector(activity))

    /**
     * Adapts activity.fullSync to the onEach step.
     */
    class FullSyncAnalytics(private val activity: MainActivity) : suspend (Boolean) -> Unit {
        override suspend fun invoke(enabled: Boolean) {
            activity.fullSync(enabled)
        }
    }

    /**
     * Navigates to the sync start deep link on every emitted value, ignoring the value itself.
     */
    class SyncStartEmitter(private val activity: MainActivity) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            activity.navController.navigate("example-app://sync/start".toUri())
        }
    }
}
