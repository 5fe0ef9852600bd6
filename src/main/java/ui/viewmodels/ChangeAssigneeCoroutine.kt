/*
 * Copies the task with teamId set to the given assignee, possibly null, saves it, then posts an
 * old-versus-new comment.
 */
package ui.viewmodels

import data.model.ProjectTaskDTO

internal suspend fun NoDeadlineTasksViewModel.changeTaskAssignee(
    originalTask: ProjectTaskDTO,
    assigneeId: Int?
) {
    val updatedTask = originalTask.copy(teamId = assigneeId)
    tagRepository.changeAssignee(updatedTask)
    preferences.postComment(originalTask, updatedTask)
}
