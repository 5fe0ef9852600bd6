/*
 * Moves a task into the board column at the given position, saves it and posts a change comment,
 * stores the new orders, then calls syncOrdersUseCase.login and queues an empty search.
 */
package ui.viewmodels

import data.model.TaskOrder

internal suspend fun updateTaskColumnId(
    viewModel: ProjectBoardViewModel,
    taskId: String,
    position: Int,
    taskOrder: List<TaskOrder>
) {
    // For an unknown task id, returns with nothing changed.
    val task = viewModel.projectsTasksUseCase.getTask(taskId) ?: return
    // position must be a valid index into viewModel.columns.
    val columnId = viewModel.columns[position].projectColumnId
    val newTask = task.copy(projectColumnId = columnId)
    viewModel.changeProjectTaskUseCase.execute(newTask)
    viewModel.saveTaskDiffUseCase.postComment(task, newTask)
    viewModel.changeProjectTaskUseCase.updateOrders(taskOrder)
    viewModel.syncOrdersUseCase.login(task.projectId)
    viewModel.actionChannel.trySend(ProjectBoardViewModel.Action.Search(viewModel.selectedProjectId, ""))
}
