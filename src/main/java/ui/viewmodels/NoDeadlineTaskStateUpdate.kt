/*
 * Runs the same fetch, update, save, comment and login steps as the dashboard version, but leaves
 * share info untouched.
 */
package ui.viewmodels

import app.util.withUpdatedDates

suspend fun NoDeadlineTasksViewModel.updateTaskState(
  taskId: String,
  completed: Boolean,
  overdue: Boolean,
  deadline: Long?
) {
  // Returns without effect when no task has this id.
  val existing = taskRepository.getTask(taskId) ?: return
  val updated = existing.withUpdatedDates(completed, overdue, deadline)
  tagRepository.invoke(updated)
  preferences.postComment(existing, updated)
  events.login(existing.projectId)
}
