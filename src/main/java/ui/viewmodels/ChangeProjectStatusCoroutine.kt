/*
 * Saves a task copy with the new status id, then posts a comment built from the old and new task.
 */
package ui.viewmodels

import data.model.ProjectTaskDTO

suspend fun EditTaskViewModel.changeProjectStatus(
    status: String,
    taskFullInfo: ProjectTaskDTO
) {
    val copy = taskFullInfo.copy(statusId = status)
    changeProjectTaskUseCase.saveTaskStatus(copy)
    taskRepository.postComment(taskFullInfo, copy)
}
