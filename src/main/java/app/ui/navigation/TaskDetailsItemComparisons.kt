package app.ui.navigation

import app.ui.items.TaskDetailsItem

/** Whether two task rows show the same contents (every field of the row). */
fun TaskDetailsItem.isSameTaskItem(other: TaskDetailsItem): Boolean = this == other

/** Whether two task rows stand for the same task. */
fun TaskDetailsItem.hasSameTaskContent(other: TaskDetailsItem): Boolean = task.taskId == other.task.taskId
