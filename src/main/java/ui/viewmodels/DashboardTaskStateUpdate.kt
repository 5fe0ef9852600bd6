/*
 * Applies new completed, overdue and deadline values to a stored task, saves it, posts a comment
 * comparing old and new, then sets share info.
 */
package ui.viewmodels

import app.util.withUpdatedDates

suspend fun DashboardViewModel.updateTaskState(
  taskId: String,
  completed: Boolean,
  overdue: Boolean,
  deadline: Long?
) {
  // An unknown task id returns early, so nothing is saved, commented or changed.
  val existing = taskRepository.getTask(taskId) ?: return
  val updated = existing.withUpdatedDates(completed, overdue, deadline)
  taskUpdater.invoke(updated)
  taskStateSaver.postComment(existing, updated)
  taskNotifier.login(existing.projectId)
  // Only an uncompleted task gets a completeness check; a completed one resets share info to null.
  val modal = if (!completed) {
    fileSharer.checkTaskCompleteness(null, updated)
  } else {
    null
  }
  mutableShareInfo.value = modal
}
