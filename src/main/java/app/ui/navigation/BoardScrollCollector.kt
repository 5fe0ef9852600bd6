/*
 * Turns board scroll positions into FocusOnColumn actions for the board view model, but only while
 * column snapping is off.
 */
package app.ui.navigation

import androidx.recyclerview.widget.RecyclerView
import ru.cylara.ui.fragments.ProjectBoardFragment
import ui.viewmodels.ProjectBoardViewModel

internal class BoardScrollCollector(
    private val fragment: ProjectBoardFragment,
) : suspend (Int) -> Unit {

    override suspend fun invoke(
        position: Int,
    ) {
        // RecyclerView.NO_POSITION (-1) means no column is settled, so there is nothing to focus.
        if (!fragment.snapToColumns && position != RecyclerView.NO_POSITION) {
            fragment.viewModel.actionChannel.trySend(ProjectBoardViewModel.Action.FocusOnColumn(position))
        }
    }
}
