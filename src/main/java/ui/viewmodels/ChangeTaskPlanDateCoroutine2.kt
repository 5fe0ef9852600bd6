/*
 * Sets a task's plan date to the end of the given day, or clears it when any part is zero, then
 * saves the task and posts a comment with the difference.
 */
package ui.viewmodels

import app.util.AppUtils

internal suspend fun changeTaskPlanDate(
    year: Int,
    month: Int,
    day: Int,
    viewModel: ProjectBoardViewModel,
    taskId: String,
) {
    val newPlanDate = if (AppUtils.anyZero(year, month, day)) {
        null
    } else AppUtils.endOfDayMillisFromYmd(year, month, day)

    // An unknown task id ends the call with nothing saved or commented.
    val existingTask = viewModel.projectsTasksUseCase.getTask(taskId) ?: return
    val updatedTask = existingTask.copy(
        planDate = newPlanDate
    )
    viewModel.changeProjectTaskUseCase.change(updatedTask)
    viewModel.saveTaskDiffUseCase.postComment(existingTask, updatedTask)
}
