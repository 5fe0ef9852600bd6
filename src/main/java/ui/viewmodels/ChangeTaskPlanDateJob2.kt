/*
 * Sets a stored task's plan date, saves the copy and posts a comment comparing the old and new
 * task.
 */
package ui.viewmodels

import app.util.AppUtils

internal suspend fun changeTaskPlanDate(
    year: Int,
    month: Int,
    day: Int,
    viewModel: NoDeadlineTasksViewModel,
    taskId: String
) {
    // When anyZero returns true, the plan date becomes null, which clears it.
    val millis = if (AppUtils.anyZero(year, month, day)) null else AppUtils.endOfDayMillisFromYmd(year, month, day)
    val task = viewModel.taskRepository.getTask(taskId) ?: return
    val newTask = task.copy(planDate = millis)
    viewModel.tagRepository.saveTask(newTask)
    viewModel.preferences.postComment(task, newTask)
}
