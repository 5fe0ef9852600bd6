package dialogs

import app.dialogs.TaskDirections

/** The plan date picker of a task, opened from a calendar row on the task's current day. */
object RepeatDialogDirections {
    fun create(taskId: String, year: Int, month: Short, day: Short) =
        TaskDirections.actionToPlanDateDialog(taskId, year, month.toInt(), day.toInt())
}
