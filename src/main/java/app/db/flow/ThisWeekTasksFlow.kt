/*
 * Filters each emitted task list down to the tasks scheduled within a date range. Each value is
 * cast to a list, converted by AppUtils.toEventDtos and filtered task by task. The range comes
 * from the two QueryBuilder bounds, which are turned into millisecond day bounds. The surviving
 * list is emitted downstream.
 */
package app.db.flow

import app.project.model.ProjectFullInfoTaskDto
import app.util.AppUtils
import datetime.QueryBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import task.isCompleted

/**
 * Re-emits the upstream list filtered by plan date against the range from
 * [startDate] to [endDate].
 */
class ThisWeekTasksFlow(
    private val upstream: Flow<Any>,
    private val startDate: QueryBuilder,
    private val endDate: QueryBuilder,
) : Flow<List<ProjectFullInfoTaskDto>> {

    override suspend fun collect(collector: FlowCollector<List<ProjectFullInfoTaskDto>>) {
        upstream.collect(ThisWeekTasksCollector(collector, startDate, endDate))
    }

    private class ThisWeekTasksCollector(
        private val downstream: FlowCollector<List<ProjectFullInfoTaskDto>>,
        private val startDate: QueryBuilder,
        private val endDate: QueryBuilder,
    ) : FlowCollector<Any> {

        override suspend fun emit(value: Any) {
            @Suppress("UNCHECKED_CAST")
            val tasks = AppUtils.toEventDtos(value as List<ProjectFullInfoTaskDto>)
            val scheduledTasks = tasks.filter {
                // A completed task with no plan date is always kept, before any range check.
                if (it.planDate == null && it.isCompleted()) {
                    return@filter true
                }
                val planDate = it.planDate
                // Converts seconds to milliseconds, e.g. 1_700_000_000 s becomes 1_700_000_000_000
                // ms. Both bounds are recomputed for every task in the list.
                val weekStart = startDate.toEpochSecond() * 1000L

                val weekEnd = endDate.toEpochSecond() * 1000L
                val endMillis = AppUtils.endOfDayMillis(weekStart)
                // endMillis comes from endOfDayMillis on the range start, and startMillis from
                // startOfDayMillis on the range end. A task is kept if it is completed with a plan
                // date at or after endMillis, or if AppUtils.calendar accepts its plan date, which
                // may be null here, together with endMillis and startMillis in that order.
                val startMillis = AppUtils.startOfDayMillis(weekEnd)

                (planDate != null && it.isCompleted() && planDate >= endMillis) ||
                    AppUtils.calendar(planDate, endMillis, startMillis)
            }
            // The filtered list is emitted even when it is empty.
            downstream.emit(scheduledTasks)
        }
    }
}
