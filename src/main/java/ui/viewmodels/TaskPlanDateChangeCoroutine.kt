/*
 * Sets a task's plan date from year, month and day, where any zero among them clears the date. An
 * unknown task id does nothing; otherwise the new task is stored and posted with its old version.
 */
package ui.viewmodels

import app.util2.CommonUtils

internal suspend fun DashboardDetailsViewModel.changeTaskPlanDate(year: Int, month: Int, dayOfMonth: Int, taskId: String) {
    val ymdTimestamp = if (CommonUtils.anyZero(year, month, dayOfMonth)) null
    else CommonUtils.endOfDayMillisFromYmd(year, month, dayOfMonth)
    
    val task = findTaskById(taskId) ?: return
    val updatedTask = task.copy(planDate = ymdTimestamp)
    memberRepository.update(updatedTask)
    taskUseCase.post(task, updatedTask)
}
