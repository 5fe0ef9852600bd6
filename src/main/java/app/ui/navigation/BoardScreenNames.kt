package app.ui.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener
import app.tasks.ui.ViewFinder
import data.model.TaskFilterDTO
import ru.cylara.ui.fragments.ProjectBoardFragment
import ui.viewmodels.ProjectBoardViewModel
import ui.viewmodels.ProjectFilterViewModel

// The names the board screen's listeners and renderer give the screen's parts.

/** The project filter's actions. */
val ProjectFilterViewModel.actionChannel get() = searchEvents

/** The board's view model. */
val ProjectBoardFragment.boardViewModel: ProjectBoardViewModel get() = viewModel

/** Stops listening for the results sent under [requestKey] to [fragment]. */
fun ViewFinder.clearResultListener(fragment: Fragment, requestKey: String) =
    fragment.clearFragmentResultListener(requestKey)

/** A completeness or assignee filter is chosen (the deadline aside). */
val TaskFilterDTO.isSearchActive: Boolean get() = isFilterAppliedWithoutDate

/** Cards may be dragged: the board shows every task, unfiltered, in its own order. */
val TaskFilterDTO.allowsDrag: Boolean get() = isEmpty

/** Adds the column [name]; [isAddButton]: the last column, the button that adds a column. */
fun ProjectBoardFragment.addColumn(name: String, isAddButton: Boolean) =
    addColumn(columnName = name, isAddColumn = isAddButton)

/**
 * Opens the column editor: [columnRemoteId] the column (null: a new one), [isAddTextVisible] the
 * column holds tasks, [isBoardMode] the column is edited.
 */
fun ProjectBoardFragment.navigateToNewTask(columnRemoteId: String?, isAddTextVisible: Boolean, isBoardMode: Boolean) =
    navigateToNewTask(autoStartTask = columnRemoteId, canAddTask = isAddTextVisible, canEditColumn = isBoardMode)
