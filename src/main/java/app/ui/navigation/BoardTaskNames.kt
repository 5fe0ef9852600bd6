package app.ui.navigation

import app.ui.items.TaskDetailsItem
import data.model.BoardTaskUpdate
import util.hasRepeatType

// The names the board screen and its adapters read on the board's data.

/** The task repeats (its repeat type is not "never"). */
fun TaskDetailsItem.isRepeatingTask(): Boolean = hasRepeatType(task)

/** The done mark the toggle was made with (the update's first value). */
val BoardTaskUpdate.hasChanged: Boolean get() = wasCompleted
