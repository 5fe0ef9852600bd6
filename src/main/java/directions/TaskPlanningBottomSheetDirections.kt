package directions

import androidx.navigation.NavDirections
import app.sync.OpenDateSelectionFragment

/** The plan date picker for a task, opened on the given day (zeros: no day). */
object TaskPlanningBottomSheetDirections {
    fun actionToTaskPlanning(taskId: String, year: Int, month: Short, day: Short): NavDirections =
        OpenDateSelectionFragment(taskId, year, month.toInt(), day.toInt(), null)
}
