/*
 * Refreshes a task's dates, saves it, posts a change comment and calls login with its projectId,
 * then sends save and validation results. An unknown taskId ends the run before any of this.
 */
package ui.viewmodels

import taskstate.withUpdatedDates

class TaskStateUpdateJob(
    private val viewModel: ProjectTableViewModel,
    private val taskId: String,
    private val skipSync: Boolean,
    private val isDraft: Boolean
) {

    suspend fun run() {
        val task = viewModel.calendarRepository.findTaskById(taskId) ?: return
        val updatedTask = withUpdatedDates(task, skipSync, isDraft, null)
        viewModel.changeTaskUseCase.updateTask(updatedTask)
        viewModel.commentSource.postComment(task, updatedTask)
        viewModel.sessionSource.login(task.projectId)
        // With skipSync the checker is not called: the save result is false and the validation
        // result null.
        viewModel.liveEvent.trySend(ProjectTableViewModel.Event.SaveResult(if (skipSync) false else viewModel.taskChecker.check(viewModel.activeTaskId)))
        viewModel.liveEvent.trySend(ProjectTableViewModel.Event.ValidationResult(if (skipSync) null else viewModel.taskChecker.validate(null, task)))
    }
}
