/*
 * Sets a task's plan date to the end of the given day, or to null when AppUtils.anyZero holds for
 * the parts. It saves the copy and posts a comment from the old and new task, and stops early if
 * the task is not found.
 */
package ui.viewmodels

import app.util.AppUtils

class ChangeTaskPlanDateCoroutine(
    private val year: Int,
    private val month: Int,
    private val dayOfMonth: Int,
    private val viewModel: GlobalSearchViewModel,
    private val taskId: String,
) {
    suspend fun run() {
        val dateMillis =
            if (AppUtils.anyZero(year, month, dayOfMonth)) null else
                AppUtils.endOfDayMillisFromYmd(year, month, dayOfMonth)

        val oldTask = viewModel.getProjectsTasksUseCase.getTask(taskId) ?: return
        val task = oldTask.copy(planDate = dateMillis)

        viewModel.changeProjectTaskUseCase(task)
        viewModel.saveTaskDiffUseCase.postComment(oldTask, task)
    }
}
