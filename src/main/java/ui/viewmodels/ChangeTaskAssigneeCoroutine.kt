package ui.viewmodels

import data.model.ProjectTaskDTO

internal suspend fun DashboardDetailsViewModel.changeTaskAssigneeCoroutine(
    oldTask: ProjectTaskDTO,
    newTask: ProjectTaskDTO
) {
    memberRepository.changeTask(oldTask)
    // The comment is posted only after changeTask returns without throwing.
    taskUseCase.postComment(newTask, oldTask)
}
