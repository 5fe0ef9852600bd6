/*
 * Collects sync events after the first one, passing each to SyncStateCollector, which may cancel
 * the given scope.
 */
package ui.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.drop

internal suspend fun DashboardDetailsViewModel.startSyncContinuation(scope: CoroutineScope) {
    // The first emitted state is skipped
    eventsFlow.receiveAsFlow().drop(1).collect(SyncStateCollector(this, scope))
}
