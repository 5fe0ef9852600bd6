/*
 * Computes the planned date (null when AppUtils.anyZero holds), saves it on the task, then posts a
 * comment built from the old and new copies.
 */
package ui.viewmodels

import app.util.AppUtils

/** Sets or clears the planned date of a task. */
internal suspend fun changeTaskPlanDate(year: Int, month: Int, day: Int, taskId: String, viewModel: ProjectCalendarViewModel) {
    val plan: Long? = if (AppUtils.anyZero(year, month, day)) {
        null
    } else {
        AppUtils.endOfDayMillisFromYmd(year, month, day)
    }
    // An unknown task id returns here, saving nothing.
    val old = viewModel.projectTasksUseCase.getTask(taskId) ?: return
    val updated = old.copy(planDate = plan)
    viewModel.changeProjectTaskUseCase.execute(updated)
    viewModel.saveTaskDiffUseCase.postComment(old, updated)
}
