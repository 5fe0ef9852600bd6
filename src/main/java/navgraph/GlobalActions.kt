package navgraph

import androidx.navigation.NavDirections
import app.dialogs.TaskDirections

/** The global action to the plan date dialog for [taskId]; 0 for year, month and day means no date. */
fun action_Global_planDateDialogFragment(taskId: String, year: Int, month: Int, day: Int): NavDirections =
    TaskDirections.actionToPlanDateDialog(taskId, year, month, day)
