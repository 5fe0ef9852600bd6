/*
 * Watches sync states: a Completed value turns off the loading flag and cancels the scope passed
 * in, and every other value is ignored.
 */
package ui.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import app.preferences.Preferences

class SyncStateCollector(private val viewModel: DashboardDetailsViewModel, private val scope: CoroutineScope): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        if (value is Preferences.Completed) {
            viewModel.mutableLoading.value = false
            scope.cancel()
        }
    }
}
