/*
 * Reloads a task, saves it with new done, repeat and date values, posts a comment and calls login
 * with its project. It then sends the enabled flag and the task's completeness.
 */
package ui.viewmodels

import app.util.withUpdatedDates

internal suspend fun ProjectTodoListViewModel.updateTaskState(
    taskId: String,
    isCompleted: Boolean,
    refresh: Boolean,
    deadline: Long?
) {
    // An unknown id returns before any write or action.
    val oldTask = taskRepository.getTask(taskId) ?: return

    val updatedTask = oldTask.withUpdatedDates(
        isDone = isCompleted,
        hasRepeat = refresh,
        day = deadline
    )

    changeTaskUseCase.changeState(updatedTask)
    commentRemoteSource.postComment(oldTask, updatedTask)
    sessionRemoteSource.login(oldTask.projectId)

    // A completed task is always disabled and its completeness cleared; otherwise both come from
    // completenessChecker.
    val enabled = if (isCompleted) {
        false
    } else {
        completenessChecker.checkProjectCompleteness(projectId)
    }

    actions.trySend(ProjectTodoListViewModel.Action.SetEnabled(enabled))

    if (isCompleted) {
        actions.trySend(ProjectTodoListViewModel.Action.SetCompleteness(null))
    } else {
        completenessChecker.checkTaskCompleteness(null, updatedTask).also { result ->
            actions.trySend(ProjectTodoListViewModel.Action.SetCompleteness(result))
        }
    }
}
