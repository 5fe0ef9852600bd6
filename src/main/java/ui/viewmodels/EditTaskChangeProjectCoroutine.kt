/*
 * Moves a task to another project, adjusting the owner, team and status to fit it, then saves the
 * task, posts a comment comparing old and new, and logs in for the new project.
 */
package ui.viewmodels

import data.model.ProjectTaskDTO

suspend fun EditTaskViewModel.changeProject(
    selectedOwnerItem: String,
    taskDTO: ProjectTaskDTO
) {
    var ownerId: Int
    // An owner outside the target project is replaced by the saved index for that project.
    if (changeProjectTaskUseCase.belongsToProject(taskDTO.ownerId, selectedOwnerItem)) {
        ownerId = taskDTO.ownerId
    } else {
        ownerId = changeProjectTaskUseCase.getSavedIndex(selectedOwnerItem)
    }

    // The team is dropped to null unless it belongs to the target project.
    var teamId: Int? = null
    if (changeProjectTaskUseCase.belongsToProject(taskDTO.teamId, selectedOwnerItem)) {
        teamId = taskDTO.teamId
    }

    val statusId: String = changeProjectTaskUseCase.getProjectName(selectedOwnerItem)

    val newTask = taskDTO.copy(
        projectId = selectedOwnerItem,
        statusId = statusId,
        teamId = teamId,
        ownerId = ownerId
    )

    changeProjectTaskUseCase.saveTask(newTask)
    taskRepository.postComment(taskDTO, newTask)
    sessionRemoteSource.login(newTask.projectId)
}
