package app.ui.navigation

import ru.cylara.ui.fragments.ProjectBoardFragment
import ui.viewmodels.ProjectBoardViewModel

/**
 * Posted after a zoom change rebuilt the board: the columns have their new width, so the board
 * scrolls back to the focused column of [state], without animation.
 */
internal class BoardZoomScrollRunnable(
    private val state: ProjectBoardViewModel.State,
    private val fragment: ProjectBoardFragment,
) : Runnable {
    override fun run() {
        fragment.binding.boardView.scrollToColumn(state.focusedColumn, false)
    }
}
