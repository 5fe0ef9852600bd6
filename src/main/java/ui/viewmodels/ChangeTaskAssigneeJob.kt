/*
 * Saves a copy of the task with the new teamId, then posts the old-versus-new diff.
 */
package ui.viewmodels

import data.model.ProjectTaskDTO

suspend fun ProjectCalendarViewModel.changeTaskAssignee(
    task: ProjectTaskDTO,
    assigneeId: Int?
) {
    val newTask = task.copy(teamId = assigneeId)
    changeProjectTaskUseCase.editProjectTask(newTask)
    saveTaskDiffUseCase.postComment(task, newTask)
}
