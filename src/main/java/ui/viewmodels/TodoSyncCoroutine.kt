/*
 * Listens to the view model's sync states and, on the first Completed state after the one it
 * skips, clears loading and cancels the given scope.
 */
package ui.viewmodels

import app.preferences.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.receiveAsFlow
import ui.viewmodels.ProjectTodoListViewModel.Action

class TodoSyncCoroutine(
    private val viewModel: ProjectTodoListViewModel,
    private val scope: CoroutineScope
) {
    suspend fun execute() {
        viewModel.syncStateChannel.receiveAsFlow()
            // Skip the current state and react only to later ones.
            .drop(1)
            .collect { state ->
                if (state is Preferences.Completed) {
                    viewModel.actionChannel.trySend(Action.SetLoading(loading = false))
                    // If execute runs inside this scope, the cancellation also ends this collect.
                    scope.cancel()
                }
            }
    }
}
