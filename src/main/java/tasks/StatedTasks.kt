/*
 * Groups tasks into expired, done and other lists. The no-argument constructor makes all three
 * lists empty.
 */
package tasks

import app.ui.items.TaskItem

data class StatedTasks(
    val expiredTasks: List<TaskItem>,
    val doneTasks: List<TaskItem>,
    val otherTasks: List<TaskItem>,
) {
    constructor() : this(
        emptyList(),
        emptyList(),
        emptyList(),
    )
}
