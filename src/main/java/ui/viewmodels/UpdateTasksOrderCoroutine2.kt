/*
 * Saves a new task order, then syncs orders for the first task's project.
 */
package ui.viewmodels

import data.model.TaskOrder

internal class UpdateTasksOrderCoroutine2(
    val viewModel: ProjectBoardViewModel,
    val tasks: List<TaskOrder>
) {
    suspend operator fun invoke() {
        viewModel.changeProjectTaskUseCase(tasks)
        // first() throws NoSuchElementException when tasks is empty.
        viewModel.syncOrdersUseCase(tasks.first().projectId)
    }
}
