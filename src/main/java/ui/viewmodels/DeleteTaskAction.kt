/*
 * Marks a project's task deleted through the view model's interactor, and sends PROJECT_NOT_FOUND
 * on its events when that call returns false.
 */
package ui.viewmodels

internal suspend fun tryDeleteTask(
    viewModel: ProjectTableViewModel,
    id: String,
    taskId: String,
) {
    viewModel.run {
        if (!deleteTaskInteractor.markTaskDeleted(
                projectId = id,
                taskId = taskId
            )
        ) {
            events.trySend(element = PROJECT_NOT_FOUND)
        }
    }
}
