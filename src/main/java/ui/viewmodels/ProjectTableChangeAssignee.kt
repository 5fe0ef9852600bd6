/*
 * Copies the task with teamId set to assigneeId, saves it, then posts a comment on the change.
 */
package ui.viewmodels

import data.model.ProjectTaskDTO

suspend fun ProjectTableViewModel.changeTaskAssignee(
  task: ProjectTaskDTO,
  assigneeId: Int?
) {
  // A null assigneeId clears teamId.
  val updated = task.copy(teamId = assigneeId)
  taskUpdater.updateTask(updated)
  taskStateSaver.postComment(task, updated)
}
