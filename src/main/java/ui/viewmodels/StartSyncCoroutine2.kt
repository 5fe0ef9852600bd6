package ui.viewmodels

import core.SyncState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.drop

private class StartSyncCoroutine2(
    private val scope: CoroutineScope,
    private val viewModel: ProjectBoardViewModel,
) {
    /**
     * Suspends until a Finished state arrives after the first one.
     */
    suspend fun run() {
        // The first state is skipped; once sync has finished the refresh stops and the scope is cancelled
        viewModel.syncStateChannel.asFlow().drop(1).collect {
            if (it is SyncState.Finished) {
                viewModel.actionChannel.trySend(ProjectBoardViewModel.Action.SetRefreshState(false))
                // Cancelling the scope ends this collect and everything else running in that
                // scope.
                scope.cancel()
            }
        }
    }
}
