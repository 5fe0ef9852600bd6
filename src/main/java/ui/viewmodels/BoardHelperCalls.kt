package ui.viewmodels

import data.model.ProjectTaskDTO
import data.model.TaskOrder
import kotlinx.coroutines.coroutineScope

/*
 * The board's work as its actions start it: each function runs the board's job of that work.
 */

/** Gives the task to the user assigneeId (null: nobody). */
internal suspend fun changeTaskAssignee(task: ProjectTaskDTO, assigneeId: Int?, viewModel: ProjectBoardViewModel) =
    ChangeTaskAssigneeJob3(task, assigneeId, viewModel)()

/** Moves the column at fromPosition to toPosition and renumbers the columns. */
internal suspend fun updateColumnSortIndices(viewModel: ProjectBoardViewModel, fromPosition: Int, toPosition: Int) =
    viewModel.updateColumnsSortIndexes(fromPosition, toPosition)

/** Sets the task's plan date to year, month, day (a zero clears it). */
internal suspend fun moveTask(year: Int, month: Int, day: Int, viewModel: ProjectBoardViewModel, taskId: String) =
    changeTaskPlanDate(year, month, day, viewModel, taskId)

/** Puts the task into the column at position and saves the column's order. */
internal suspend fun updateTaskColumn(viewModel: ProjectBoardViewModel, taskId: String, position: Int, orders: List<TaskOrder>) =
    updateTaskColumnId(viewModel, taskId, position, orders)

internal suspend fun updateTasksOrder(viewModel: ProjectBoardViewModel, orders: List<TaskOrder>) =
    UpdateTasksOrderCoroutine2(viewModel, orders)()

/** Waits for the sync that was asked for to complete, then ends the refresh. */
internal suspend fun startSync(viewModel: ProjectBoardViewModel) = coroutineScope {
    StartSyncCoroutine2(this, viewModel).run()
}

/** Observes the project's tasks and columns as the board. */
internal suspend fun loadTasks(viewModel: ProjectBoardViewModel, projectId: String, query: String, showAll: Boolean) =
    TasksByProjectObserver(viewModel, projectId, query, showAll).observe()
