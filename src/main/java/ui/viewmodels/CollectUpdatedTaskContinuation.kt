/*
 * Applies a batch of task updates from the board. It first asks the view model to cancel syncing.
 * Each task found in tasksCache with a project DTO then gets new dates, is saved, is reported to
 * taskChangeHandler and triggers a project list load, followed by actions that report completion
 * state. The cache is then cleared, and a Search with the current query and selected project ends
 * the run.
 */
package ui.viewmodels

import app.util.AppUtils
import data.model.BoardTaskUpdate

internal suspend fun ProjectBoardViewModel.collectUpdatedTaskContinuation(updatedTasks: Map<String, BoardTaskUpdate>) {
    actionChannel.send(ProjectBoardViewModel.Action.CancelSync)
    updatedTasks.forEach { (taskId, taskUpdate) ->
        val taskWithProject = tasksCache[taskId] ?: return@forEach
        val taskProjectDTO = taskWithProject.projectTaskDTO ?: return@forEach
        val updatedProjectTask = AppUtils.withUpdatedDates(
            task = taskProjectDTO,
            wasCompleted = taskUpdate.wasCompleted,
            isRepeating = taskUpdate.isRepeating,
            reschedule = taskUpdate.timestamp,
        )
        changeProjectTaskUseCase.updateProjectTask(updatedProjectTask)
        taskChangeHandler.onTaskChanged(taskProjectDTO, updatedProjectTask)
        loadCachedProjectListUseCase.login(taskProjectDTO.projectId)

        // Only a task that was not completed before is checked for completing the project
        val isProjectComplete = if (!taskUpdate.wasCompleted) tasksCompletenessChecker.isProjectComplete(
            projectId = selectedProjectId
        )
        else false

        // Notify the view whether the project is fully complete
        actionChannel.send(ProjectBoardViewModel.Action.SetFullyComplete(isProjectComplete))
        // A task that was already completed still sends SetCompleteness, but with null.
        val completeness = if (!taskUpdate.wasCompleted) tasksCompletenessChecker.getCompleteness(
            task = null,
            updatedProjectTask = updatedProjectTask
        ) else null
        actionChannel.send(
            ProjectBoardViewModel.Action.SetCompleteness(completenessInfo = completeness)
        )
    }
    tasksCache.clear()
    actionChannel.send(ProjectBoardViewModel.Action.Search(searchQuery = searchQuery, projectId = selectedProjectId))
}
