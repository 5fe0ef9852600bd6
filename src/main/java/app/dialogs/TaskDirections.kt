package app.dialogs

import app.sync.OpenDateSelectionFragment

/** Directions from the task lists to the dialogs about a task. */
object TaskDirections {
    /** The plan date picker; without a requestKey it answers on "plan_date_selection_request_key". */
    fun actionToPlanDateDialog(taskId: String, year: Int, month: Int, dayOfMonth: Int, requestKey: String? = null) =
        OpenDateSelectionFragment(taskId, year, month, dayOfMonth, requestKey)
}
