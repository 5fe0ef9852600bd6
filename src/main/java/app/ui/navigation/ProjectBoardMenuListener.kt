/*
 * Turns a choice in a board column's popup menu into an action. Edit opens the new-task screen for
 * the column identified by key. The two move items send a MoveColumn request, with position
 * shifted by one, to the board view model's action channel. Every item, unknown ones included, is
 * reported as handled.
 */
package app.ui.navigation

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import ru.cylara.R
import ru.cylara.ui.fragments.ProjectBoardFragment
import ui.viewmodels.ProjectBoardViewModel

// Handles the popup menu of a board column at the given position.
class ProjectBoardMenuListener(
    private val fragment: ProjectBoardFragment,
    private val key: String,
    private val position: Int
) : MenuBuilder.Callback {

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.edit -> {
                // A missing adapter counts as a column that has tasks
                val tasksNotEmpty = when (fragment.viewModel.stateFlow.value.isZoomed) {
                    // Reads from whichever adapter map matches the current zoom state, because the
                    // fragment keeps a separate map for each mode, keyed by column.
                    true -> fragment.zoomedColumnAdapters[key]?.getItemCount() != 0
                    false -> fragment.normalColumnAdapters[key]?.getItemCount() != 0
                }

                fragment.navigateToNewTask(
                    columnRemoteId = key,
                    isAddTextVisible = tasksNotEmpty,
                    isBoardMode = true
                )
                true
            }
            R.id.moveLeft -> {
                // For position 3 this sends MoveColumn(3, 2); trySend does not suspend, and its
                // result is not checked.
                fragment.viewModel.actionChannel.trySend(ProjectBoardViewModel.Action.MoveColumn(position, position - 1))
                true
            }
            R.id.moveRight -> {
                fragment.viewModel.actionChannel.trySend(ProjectBoardViewModel.Action.MoveColumn(position, position + 1))
                true
            }
            else -> true
        }
    }

    override fun onMenuModeChange(menu: MenuBuilder) = Unit
}
