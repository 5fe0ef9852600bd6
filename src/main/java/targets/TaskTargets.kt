package targets

import androidx.navigation.NavDirections
import directions.AppDirections

/** The task editor for this task id. */
fun String.forTask(): NavDirections = AppDirections.toTask(this)
