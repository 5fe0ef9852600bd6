/*
 * Renders a ProjectBoardViewModel State onto ProjectBoardFragment, bound as the fragment's
 * renderState for a suspending collector. It runs in a fixed order. First it syncs the zoom mode
 * and the filter's searching flag. When requested, it rebuilds the columns, saving and restoring
 * the focused column's scroll. Then it updates the completed button, completeness messages and
 * refresh spinner, and finally scrolls to the focused column. The fragment fields compactHeaders
 * and savedScrollState carry state between renders.
 */
package app.ui.navigation

import android.graphics.drawable.ShapeDrawable
import android.view.View
import androidx.core.view.ViewCompat
import app.ui.navigation.BoardZoomScrollRunnable as z0_2
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.cylara.R
import ru.cylara.ui.fragments.ProjectBoardFragment
import ui.viewmodels.ProjectBoardViewModel
import ui.viewmodels.ProjectFilterViewModel

// 1. Сначала удаляем существующие колонки
// 2. Для всех данных — добавляем колонки
// 3. Колонка-плашка в самом конце
internal class BoardStateRenderer(
    fragment: ProjectBoardFragment,
) : AdaptedFunctionReference(2, fragment, ProjectBoardFragment::class.java, "renderState", "renderState(Lru/cylara/ui/viewmodels/ProjectBoardViewModel\$State;)V", 4),
    Function2<ProjectBoardViewModel.State, Continuation<Unit>, Any?> {

    override fun invoke(
        p1: ProjectBoardViewModel.State,
        continuation: Continuation<Unit>,
    ): Any? {
        // The receiver is the fragment passed to the constructor, because the reference is bound
        // to it.
        val fragment = receiver as ProjectBoardFragment
        val compactHeaders = fragment.compactHeaders
        val isZoomed = p1.isZoomed
        // compactHeaders holds the zoom value from the previous render, so a mismatch means zoom
        // was toggled. Icons and board setup are redone before the new value is stored. The local
        // copy keeps the comparison valid for the delayed scroll further down.
        if (isZoomed != compactHeaders) {
            fragment.updateZoomIcons()
            fragment.setupBoardView()
            fragment.compactHeaders = isZoomed
        }
        val tasks = p1.tasks
        // The filter's searching flag is recomputed from the task lists on every render, even when
        // the board is not rebuilt.
        if (ProjectBoardFragment.hasNonEmptyList(tasks?.values)) {
            fragment.filterViewModel.actionChannel.trySend(ProjectFilterViewModel.Action.SetSearching(true))
        } else {
            fragment.filterViewModel.actionChannel.trySend(ProjectFilterViewModel.Action.SetSearching(false))
        }
        // Columns are rebuilt only when a task map exists and the state asks for it. Otherwise the
        // current columns stay, and only the rest of the render runs.
        if (tasks != null && p1.needToUpdateBoard) {
            val columnCount = fragment.binding.boardView.columnCount
            val focusedColumn = p1.focusedColumn
            // Scroll state is saved only when columns already exist. On the first build,
            // savedScrollState keeps whatever value it held before and is restored as such.
            if (columnCount > 0) {
                fragment.savedScrollState =
                    fragment.binding.boardView.getRecyclerView(focusedColumn)?.layoutManager?.onSaveInstanceState()
            }
            fragment.binding.boardView.clearBoard()
            // Re-sends focus on column 0 after the board is cleared when the view model already
            // points there.
            if (fragment.viewModel.focusedColumn == 0) {
                fragment.viewModel.actionChannel.trySend(
                    ProjectBoardViewModel.Action.FocusOnColumn(
                        0,
                    ),
                )
            }
            // Column positions follow the map's iteration order. For example, three entries become
            // columns 0, 1 and 2, and the add-column placeholder is appended after them.
            var index = 0
            for ((key, columnTasks) in tasks) {
                fragment.addColumn(
                    key.projectColumnId,
                    index,
                    key.name,
                    columnTasks,
                )
                index++
            }
            val boardView = fragment.binding.boardView
            val value = fragment.filterViewModel.state.value
            if (ProjectBoardFragment.hasNonEmptyList(tasks.values)) {
                fragment.binding.searchToolbar.root.visibility = View.GONE
                fragment.binding.emptyBoard.imageItem.visibility = View.GONE
                fragment.setBoardVisible(true)
                val boardColumnCount = boardView.columnCount
                // Each column whose adapter has no items gets the EmptyBoardDrawable placeholder,
                // drawn at the current zoom. Columns with items, or with a null adapter, get the
                // standard column background.
                for (column in 0 until boardColumnCount) {
                    val adapter = boardView.getRecyclerView(column).adapter
                    if (adapter != null && adapter.itemCount == 0) {
                        val columnView = boardView.getRecyclerView(column)
                        val zoomed = fragment.viewModel.stateFlow.value.isZoomed
                        columnView.background = ShapeDrawable(EmptyBoardDrawable(fragment, zoomed))
                    } else {
                        boardView.getRecyclerView(column).setBackgroundResource(R.drawable.bg_board_column)
                    }
                }
            } else {
                // With no tasks there are three cases. If a filter is active, the filter placeholder
                // (searchToolbar) shows and the board hides. If searching without an active filter,
                // the empty-result image shows. Otherwise the board shows placeholder-only columns.
                val searchActive = value.filter.isSearchActive
                if (searchActive) {
                    fragment.binding.searchToolbar.root.visibility = View.VISIBLE
                    fragment.binding.emptyBoard.imageItem.visibility = View.GONE
                    fragment.setBoardVisible(false)
                } else if (value.isSearching && !searchActive) {
                    fragment.binding.emptyBoard.imageItem.visibility = View.VISIBLE
                    fragment.binding.searchToolbar.root.visibility = View.GONE
                    fragment.setBoardVisible(false)
                } else {
                    fragment.binding.searchToolbar.root.visibility = View.GONE
                    fragment.binding.emptyBoard.imageItem.visibility = View.GONE
                    fragment.setBoardVisible(true)
                    val boardColumnCount = boardView.columnCount
                    for (column in 0 until boardColumnCount) {
                        val columnView = boardView.getRecyclerView(column)
                        val zoomed = fragment.viewModel.stateFlow.value.isZoomed
                        columnView.background = ShapeDrawable(EmptyBoardDrawable(fragment, zoomed))
                    }
                }
            }
            // The add-column button is appended after the data columns on every rebuild, so it
            // stays last.
            val addColumnTitle = fragment.resources.getString(R.string.add_column)
            fragment.addColumn(name = addColumnTitle, isAddButton = true)
            // Restoring happens after every column exists, so the focused column's list can take
            // back its saved position.
            fragment.binding.boardView.getRecyclerView(focusedColumn)?.layoutManager?.onRestoreInstanceState(fragment.savedScrollState)
        }
        val showCompletedButton = fragment.binding.showCompletedButton
        showCompletedButton.visibility = if (p1.shouldShowCompletedButton) View.VISIBLE else View.GONE
        // The "all tasks done" message always plays the animation. Each launch creates a new
        // main-dispatcher scope rather than using the fragment's own.
        if (p1.showCompletedTasksState) {
            val message = fragment.resources.getString(R.string.all_project_tasks_done)
            CoroutineScope(Dispatchers.Main).launch(
                block = BoardCompletenessViewJob(
                    fragment,
                    message,
                    true,
                ),
            )
        }
        val completenessInfo = p1.taskCompletenessInfo
        if (completenessInfo != null) {
            CoroutineScope(Dispatchers.Main).launch(
                block = BoardCompletenessViewJob(
                    fragment,
                    completenessInfo.message,
                    completenessInfo.completed,
                ),
            )
            // Sending SetCompleteness(null) right after launching stops the same info from being
            // shown again on the next state emission.
            fragment.viewModel.actionChannel.trySend(ProjectBoardViewModel.Action.SetCompleteness(null))
        }
        fragment.binding.refreshLayout.setRefreshing(p1.refreshState)
        if (isZoomed != compactHeaders) {
            // After a zoom change, the zoom scroll runnable runs 30 ms later, once the rebuilt
            // board has had a chance to lay out.
            fragment.handler.postDelayed(
                z0_2(
                    p1,
                    fragment,
                ),
                30L,
            )
        }
        // A value of -1 means no column is focused. Otherwise the board scrolls now if it is laid
        // out with no layout pending. If not, the scroll waits for a layout-change listener, so it
        // runs against measured views.
        if (fragment.viewModel.focusedColumn != -1) {
            val boardView = fragment.binding.boardView
            if (ViewCompat.isLaidOut(boardView) && !boardView.isLayoutRequested) {
                fragment.binding.boardView.scrollToColumn(
                    fragment.viewModel.focusedColumn,
                    false,
                )
            } else {
                boardView.addOnLayoutChangeListener(ProjectBoardLayoutListener(fragment))
            }
        }
        // Unit is returned directly: this render never suspends.
        return Unit
    }
}
