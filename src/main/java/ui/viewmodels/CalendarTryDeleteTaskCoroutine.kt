/*
 * Asks the calendar view model's interactor to mark one task of a project deleted, sending
 * NoOpEffect when that returns false.
 */
package ui.viewmodels

class CalendarTryDeleteTaskCoroutine(
    private val viewModel: ProjectCalendarViewModel,
    private val projectId: String,
    private val taskId: String,
) {
    suspend operator fun invoke() {
        val result = viewModel.deleteTaskInteractor.markTaskDeleted(projectId, taskId)
        if (!result) {
            viewModel.effectChannel.send(NoOpEffect)
        }
    }
}
