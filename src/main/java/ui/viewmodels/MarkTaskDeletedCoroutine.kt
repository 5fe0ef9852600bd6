/*
 * Marks a task deleted through the view model's data source, passing listId as projectId, and
 * reports the result to the screen.
 */
package ui.viewmodels

/**
 * Помечает задачу удалённой и сообщает результат.
 */
internal class MarkTaskDeletedCoroutine(
    val viewModel: NoDeadlineTasksViewModel,
    val taskId: String,
    val listId: String
) {

    suspend operator fun invoke() {
        val result = viewModel.dataSource.markTaskDeleted(
            taskId = taskId,
            projectId = listId
        )
        // The action is sent whatever the result is, so the screen decides how to show it.
        viewModel.actions.send(NoDeadlineTasksViewModel.Action.SetDeletionSuccess(result))
    }


}
