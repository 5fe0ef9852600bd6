package ui.viewmodels

import data.model.ProjectTaskDTO

/** Assigns a new owner to a task. */
internal suspend fun changeTaskAssignee(task: ProjectTaskDTO, assigneeId: Int?, viewModel: GlobalSearchViewModel) {
    // A null assigneeId clears the owner. The diff comment is posted after the save.
    val updated = task.copy(teamId = assigneeId)
    viewModel.changeProjectTaskUseCase.changeAssignee(updated)
    viewModel.saveTaskDiffUseCase.postComment(task, updated)
}
