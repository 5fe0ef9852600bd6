/*
 * Loads a task by id, applies the new done/archived state and timestamp, saves it, posts a comment
 * comparing old and new, logs in for its project, then sends two events. A missing task returns
 * before any event.
 */
package ui.viewmodels

import app.util.withUpdatedDates

suspend fun ProjectCalendarViewModel.updateTaskState(
    taskId: String,
    done: Boolean,
    archived: Boolean,
    timestamp: Long,
) {
    val task = projectTasksUseCase.getTaskById(taskId) ?: return
    val updated = task.withUpdatedDates(done, archived, timestamp)
    changeProjectTaskUseCase.saveTask(updated)
    taskRepository.postComment(task, updated)
    sessionRemoteSource.login(task.projectId)

    // A done task disables the check without querying; otherwise the check reflects whole-project
    // completeness for the view model's projectId.
    val checkEnabled = if (done) false else tasksCompletenessChecker.checkProjectFullyCompleteness(projectId)
    eventChannel.trySend(ProjectCalendarViewModel.Event.SetCheckEnabled(checkEnabled))

    // Task completeness is computed only for a task that is not done, so a done task sends null.
    val compl = if (!done) tasksCompletenessChecker.checkTaskCompleteness(
        null,
        task
    )
    else null

    eventChannel.trySend(ProjectCalendarViewModel.Event.UpdateStatusCompletion(compl))
}
