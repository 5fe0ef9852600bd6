/*
 * Sets a task's plan date to null when AppUtils.anyZero flags the parts, otherwise to end-of-day
 * millis, then saves the copy and posts old and new as a comment.
 */
package ui.viewmodels

import app.util.AppUtils

/** Сохраняет новую дату выполнения задачи [taskId]. */
suspend fun ProjectTableViewModel.changeTaskPlanDate(taskId: String, year: Int, month: Int, day: Int) {
	val newPlanDate = if (AppUtils.anyZero(year, month, day)) {
		null
	} else {
		AppUtils.endOfDayMillisFromYmd(year, month, day)
	}
	val task = calendarRepository.getTaskById(taskId) ?: return
	val newTask = task.copy(planDate = newPlanDate)
	changeProjectTaskUseCase.updateTask(newTask)
	commentRemoteSource.postComment(task, newTask)
}
