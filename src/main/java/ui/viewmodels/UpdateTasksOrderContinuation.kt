/*
 * Moves the task to the taskKey column when it differs, posting a comment with the old and new
 * task. It then saves the new order and logs in with the first entry's project.
 */
package ui.viewmodels

import data.model.TaskOrder

internal suspend fun ProjectTodoListViewModel.updateTasksOrder(
    projectId: String,
    taskKey: String,
    orderedTasks: List<TaskOrder>
) {
    // No task means nothing is updated or reordered.
    val task = calendarRepository.getTask(projectId) ?: return

    if (task.projectColumnId != taskKey) {
        val changedTask = task.copy(projectColumnId = taskKey)
        changeTaskUseCase.updateTask(changedTask)
        commentRemoteSource.postComment(task, changedTask)
    }

    changeTaskUseCase.reorderTasks(orderedTasks)

    // first() throws on an empty list, after the reorder has already run.
    val firstProjectId = orderedTasks.first().projectId
    sessionRemoteSource.login(firstProjectId)
}
