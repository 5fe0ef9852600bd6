/*
 * Asks the view model's delete interactor to mark the task deleted, and sends NoOpCallbackTwo
 * through events only when that returns false.
 */
package ui.viewmodels

internal class TryDeleteTaskCoroutine2(
    private val viewModel: ProjectTodoListViewModel,
    private val taskId: String,
    private val projectId: String,
) {
    suspend fun run() {
        val isDeleted = viewModel.deleteTaskInteractor.markTaskDeleted(taskId, projectId)
        if (!isDeleted) {
            viewModel.events.trySend(NoOpCallbackTwo)
        }
    }
}
