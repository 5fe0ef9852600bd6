/*
 * Saves the updated task first, then posts a comment built from the old and new versions of the
 * task.
 */
package ui.viewmodels

import data.model.ProjectTaskDTO

internal suspend fun DashboardDetailsViewModel.changeTaskAssigneeCoroutine(
    newTask: ProjectTaskDTO,
    oldTask: ProjectTaskDTO
) {
    memberRepository.changeTask(newTask)
    taskUseCase.postComment(oldTask, newTask)
}
