/*
 * Applies a done, reminder and deadline change to one task. It fetches the task, saves an updated
 * copy, posts a comment built from the old and new versions, and passes the project id on. It then
 * emits a completeness check, or null when the task is marked done.
 */
package ui.viewmodels

import app.util.AppUtils

class UpdateTaskStateJob(
    private val viewModel: DashboardDetailsViewModel,
    private val taskId: String,
    private val isDone: Boolean,
    private val addtoReminder: Boolean,
    private val deadline: Long?
) {
    suspend fun run() {
        // Stops quietly when no task is found, so nothing is saved or emitted.
        val original = viewModel.taskRepository.fetchTask(taskId) ?: return
        val updated = AppUtils.withUpdatedDates(original, isDone, addtoReminder, deadline)
        viewModel.memberRepository.execute(updated)
        viewModel.taskUseCase.postComment(original, updated)
        viewModel.labelUseCase.login(updated.projectId)
        val completenessDialog = if (isDone) null else viewModel.settings.checkCompleteness(deadline, updated)
        viewModel.mutableEvents.value = completenessDialog
    }
}
