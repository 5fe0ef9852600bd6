/*
 * Marks a task deleted through the tracker view model's interactor and sends NoOp on the effect
 * channel when that fails.
 */
package ui.viewmodels

class TryDeleteTaskCoroutine(
    private val viewModel: ProjectTrackerViewModel,
    private val projectId: String,
    private val taskId: String,
) {
    suspend operator fun invoke() {
        val result = viewModel.deleteTaskInteractor.markTaskDeleted(projectId, taskId)
        if (!result) {
            viewModel.effectChannel.send(NoOp)
        }
    }
}
