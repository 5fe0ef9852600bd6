/*
 * Reassigns a task by storing the assignee id as the task's teamId and saving the copy.
 */
package ui.viewmodels

import data.model.ProjectTaskDTO

internal suspend fun changeTaskAssigneeJob2(
    originalTask: ProjectTaskDTO,
    assigneeId: Int?,
    viewModel: ProjectTodoListViewModel
) {
    val updatedAssigneeTask = originalTask.copy(teamId = assigneeId)
    viewModel.changeProjectTaskUseCase.change(updatedAssigneeTask)
    // Runs only after the change call returns, with both the old and the updated task.
    viewModel.commentRemoteSource.postComment(originalTask, updatedAssigneeTask)
}
