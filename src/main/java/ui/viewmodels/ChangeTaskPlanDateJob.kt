/*
 * Sets or clears a task's plan date: it builds the timestamp, reloads the task by id, saves a copy
 * with the new planDate, then posts a comment.
 */
package ui.viewmodels

import app.util.AppUtils

class ChangeTaskPlanDateJob(private val day: Int, private val month: Int, private val year: Int, private val viewModel: ProjectTodoListViewModel, private val taskId: String) {

    suspend operator fun invoke() {
            // Convertiamo in millisecondi
            val timestamp = if (AppUtils.anyZero(day, month, year)) null else AppUtils.endOfDayMillisFromYmd(year, month, day)

            // If no task matches taskId, it returns quietly and nothing is saved or posted.
            val taskOriginal = viewModel.calendarRepository.fetchTask(taskId) ?: return

            val task = taskOriginal.copy(
                planDate = timestamp
            )

            viewModel.changeProjectTaskUseCase.execute(task)

            viewModel.commentRemoteSource.postComment(taskOriginal, task)

    }
}
