package ui.viewmodels

import app.preferences.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.drop

internal class StartSyncCoroutine2(
    private val scope: CoroutineScope,
    private val viewModel: ProjectBoardViewModel,
) {
    /**
     * Suspends until a Finished state arrives after the first one.
     */
    suspend fun run() {
        // The first state is skipped; once sync has finished the refresh stops and the scope is cancelled
        viewModel.syncStateChannel.receiveAsFlow().drop(1).collect {
            if (it is Preferences.Completed) {
                viewModel.actionChannel.trySend(ProjectBoardViewModel.Action.SetRefreshState(false))
                // Cancelling the scope ends this collect and everything else running in that
                // scope.
                scope.cancel()
            }
        }
    }
}
