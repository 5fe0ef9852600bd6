/*
 * Listens to the view model's sync-state channel and skips its first value. When a Completed state
 * arrives, it sends SearchInProgress(false) to syncRequests and cancels the scope given to run.
 * receiveAsFlow consumes values, so each value reaches only one collector.
 */
package ui.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.drop
import app.preferences.Preferences

class StartSyncCoroutine(
    private val viewModel: ProjectTrackerViewModel,
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        viewModel.syncStateChannel.receiveAsFlow()
            .drop(1)
            .collect(SyncStateCollector(viewModel, coroutineScope))
    }

    private class SyncStateCollector(
        private val viewModel: ProjectTrackerViewModel,
        private val coroutineScope: CoroutineScope,
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            when (value) {
                is Preferences.Completed -> {
                    viewModel.syncRequests.trySend(ProjectTrackerViewModel.Event.SearchInProgress(false))
                    // When run is collecting inside this same scope, cancelling it also ends that
                    // collection; every state other than Completed is ignored.
                    coroutineScope.cancel()
                }

                else -> {}
            }
        }
    }
}
