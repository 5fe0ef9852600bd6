package ui.viewmodels

import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.drop
import app.preferences.Preferences

suspend fun ProjectTableViewModel.startSync() {
    coroutineScope {
        // The first emitted state is skipped; sync is finished once a later state is Done
        localTaskStore.observeSessionState().drop(1).collect { state ->
            if (state is Preferences.Completed) {
                // Loading is turned off before cancel(), which ends collection and this scope.
                events.trySend(ProjectTableViewModel.Event.SetLoading(false))
                cancel()
            }
        }
    }
}
