/*
 * Filters each emitted task list down to the tasks that count as today's. The value is cast,
 * converted with AppUtils.toEventDtos and tested against the end of the current day.
 */
package app.db.flow

import android.text.format.DateUtils
import app.project.model.ProjectFullInfoTaskDto
import app.util.AppUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import task.isCompleted

/** Re-emits the upstream list filtered to the tasks that belong to today. */
class TodayTasksFlow(private val upstream: Flow<Any>) : Flow<List<ProjectFullInfoTaskDto>> {

    override suspend fun collect(collector: FlowCollector<List<ProjectFullInfoTaskDto>>) {
        upstream.collect(TodayTasksCollector(collector))
    }

    private class TodayTasksCollector(
        private val downstream: FlowCollector<List<ProjectFullInfoTaskDto>>,
    ) : FlowCollector<Any> {

        override suspend fun emit(value: Any) {
            @Suppress("UNCHECKED_CAST")
            val tasks = AppUtils.toEventDtos(value as List<ProjectFullInfoTaskDto>)
            // The cut-off is computed once per emission, as the end of the day containing the
            // current time.
            val today = AppUtils.endOfDayMillis(AppUtils.currentTimeMillis())
            val todayTasks = tasks.filter {
                // A task is kept in any of three cases. First, it is not completed and its plan
                // date falls today by DateUtils.isToday. Second, the negated clause reduces to
                // repeatTypeId == 2 with a plan date that is null or after today, e.g. a type-2
                // task planned for tomorrow. Third, its repeatRule contains today's weekday index
                // and its plan date is null or after today.
                val planDate = it.planDate

                ((!it.isCompleted() && planDate != null && DateUtils.isToday(planDate)) ||
                    !((it.repeatTypeId == null || it.repeatTypeId != 2 || planDate != null) &&
                        (it.repeatTypeId == null || it.repeatTypeId != 2 || planDate == null || (planDate <= today))) ||
                    (it.repeatRule?.contains((AppUtils.getCurrentDayOfWeekIndex())) == true &&
                        (planDate == null || planDate > today)))
            }
            // The filtered list is emitted even when it is empty.
            downstream.emit(todayTasks)
        }
    }
}
