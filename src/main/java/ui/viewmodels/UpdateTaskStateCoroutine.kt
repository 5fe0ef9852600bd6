/*
 * Rebuilds the edited task with updated dates, saves it locally, posts a comment built from the
 * old and new task, then calls login with its project id; a null task does nothing.
 */
package ui.viewmodels

import app.util.AppUtils

suspend fun EditTaskViewModel.updateTaskState(
    showNotification: Boolean,
    clearReminder: Boolean,
    extendDueDate: Long?
) {
    val currentTask = task.value?.toProjectTask() ?: return
    val updated = AppUtils.withUpdatedDates(
        currentTask, showNotification, clearReminder, extendDueDate
    )
    localTaskStore.save(updated)
    commentRemoteSource.postComment(
        currentTask, updated
    )
    sessionRemoteSource.login(updated.projectId)
}
