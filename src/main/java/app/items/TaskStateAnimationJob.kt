/*
 * Suspending extension that plays the check animation on a TaskItemBinding2 and then flips the
 * shown state between DONE and the resolved status. It then reports the change to the
 * TaskActionListener. The animation view is visible only while the animation runs.
 */
package app.items

import app.tasks.ui.ItemState
import app.ui.SharedHelpers
import app.ui.bindings.TaskItemBinding2
import app.ui.items.TaskDetailsItem
import app.ui.navigation.isRepeatable
import app.ui.navigation.repeatedStatus
import app.ui2.awaitAnimation
import app.ui2.setVisible
import app.util.AppUtils

suspend fun TaskItemBinding2.animateTaskState(
    task: TaskDetailsItem,
    listener: TaskActionListener,
) {
    taskStateAnimView.setVisible(true)
    // Leaving DONE hides the static state icon and makes the speed negative so the animation plays
    // backwards; otherwise the speed keeps its sign.
    if (taskState.state == ItemState.DONE) {
        taskState.setVisible(false)
        if (taskStateAnimView.speed > 0f) {
            taskStateAnimView.speed = -taskStateAnimView.speed
        }
    }
    taskStateAnimView.d()
    // Suspends until the animation ends, so the state flip and the listener call come after it.
    taskStateAnimView.awaitAnimation()
    taskState.state = if (taskState.state == ItemState.DONE) SharedHelpers.resolveItemStatus(task, true) else ItemState.DONE
    taskState.setVisible(true)
    taskStateAnimView.setVisible(false)
    val taskId = task.task.taskId
    // isDone is read from the task item, not from the view state set above.
    val isDone = when (task.isRepeatable()) {
        false -> task.state == ItemState.DONE
        true -> task.repeatedStatus()
    }
    val isRepeatable = task.isRepeatable()
    val creationDate = task.creationDate
    val multi = AppUtils.toEpochMillis(hd.f_2.S(creationDate?.m, hd.g_2.t))
    listener.onStateChanged(taskId, isDone, isRepeatable, multi)
}
