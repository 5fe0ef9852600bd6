package board

import app.ui.items.TaskDetailsItem
import app.ui.navigation.BoardAssigneeResultListener
import app.ui.navigation.BoardScrollCollector
import app.ui.navigation.isRepeatingTask

/*
 * The board screen's helpers under the names the board screen imports.
 */

/** Answers the assignee dialog opened from the board (dialog_request_from_project_key). */
typealias ProjectDialogResultListener = BoardAssigneeResultListener

/** Sends each new focused column of a free-scrolling board to the view model. */
internal typealias FocusedColumnCollector = BoardScrollCollector

/**
 * A done task still counts as open on the board while it repeats and has no fact date yet (the
 * board shows it in normal colours, see BoardAdapter).
 */
fun countsAsOpen(item: TaskDetailsItem): Boolean = item.isRepeatingTask() && item.factDate == null
