/*
 * Builds congratulation messages from the task dates that LabelRepository returns, and decides
 * whether a project is fully done. checkTaskCompleteness tries its cases in order. First, if the
 * task is planned for today and every task for today is done, it returns that message. Next, it
 * returns a milestone message at each hundredth stored date. Last, provided taskDate is absent or
 * falls today, it returns messages for the first, third or each tenth of today's dates. Otherwise
 * it returns null.
 */
package app.deeplink

import android.content.Context
import app.util.currentMillis
import app.util.endOfDayMillis
import app.util.hasTodayDate
import app.util.startOfDayMillis
import app.util.toLocalDateTimeOrNull
import data.model.ProjectTaskDTO
import data.repository.LabelRepository
import org.threeten.bp.LocalDateTime
import ru.cylara.R

class TasksCompletenessCheckerImpl(
    private val context: Context,
    private val taskRepository: LabelRepository
) : TasksCompletenessChecker {

    /**
     * A task counts as done when it has a factDate or hasTodayDate holds; an empty project yields
     * true.
     */
    override suspend fun checkProjectFullyCompleteness(projectId: String): Boolean {
        return taskRepository.getProjectTasks(projectId).all {
            it.factDate != null || hasTodayDate(it)
        }
    }

    override suspend fun checkTaskCompleteness(
        taskDate: Long?,
        task: ProjectTaskDTO,
    ): CompletenessResult? {
        val all = taskRepository.getTaskDates()
        val planDate = toLocalDateTimeOrNull(task.planDate)

        val now = LocalDateTime.now()
        if (planDate != null && planDate.dayOfYear == now.dayOfYear && planDate.year == now.year) {
            checkTodayTasksCompleteness()?.let { return it }
        }

        // This is the remainder modulo 100, so sizes 0, 100 and 200 all return here with completed
        // true.
        val hundred = all.size % 100
        if (hundred == 0) {
            return CompletenessResult(
                context.resources.getString(R.string.hundred_tasks_done, all.size),
                true
            )
        }

        if (taskDate != null) {
            val nowMillis = currentMillis()
            // A taskDate outside today's start-to-end window ends the check with null; a null
            // taskDate skips this gate.
            if (!(nowMillis >= startOfDayMillis(taskDate) && nowMillis <= endOfDayMillis(taskDate))) {
                return null
            }
        }

        // keep only the dates that fall on today
        val allNotToday =
            all.toMutableList().apply { removeAll(NotTodayFilter) }

        // Counts 0 or 1 give the first-task message, exactly 3 the third, and 10, 20, 30 the tens
        // message; for example, 2 or 15 return null.
        return if (allNotToday.size <= 1) {
            CompletenessResult(context.resources.getString(R.string.first_todays_task), false)
        } else if (allNotToday.size == 3) {
            CompletenessResult(context.resources.getString(R.string.third_todays_task), false)
        } else if (allNotToday.size % 10 == 0) {
            CompletenessResult(
                context.resources.getString(R.string.tens_todays_task, allNotToday.size),
                false
            )
        } else null
    }

    suspend fun checkTodayTasksCompleteness(): CompletenessResult? {
        val today = taskRepository.getTodayTasks()
        // An empty today list returns null, so the caller goes on to the later checks.
        return if (today.all { it.factDate != null || hasTodayDate(it) } && today.isNotEmpty()) {
            CompletenessResult(context.resources.getString(R.string.all_today_tasks_done), true)
        } else null
    }

}
