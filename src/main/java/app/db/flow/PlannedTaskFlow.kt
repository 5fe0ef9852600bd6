/*
 * Wraps a flow of task bundle lists so that each collection subscribes upstream through a private
 * collector holding the date. Every upstream list is converted to DTOs, each task is checked in
 * turn, and the accepted tasks go downstream in the order toEventDtos returned them. The collector
 * keeps no state between emissions, so each output depends only on the latest list and the date.
 */
package app.db.flow

import app.model.TaskBundle
import app.project.model.ProjectFullInfoTaskDto
import app.ui.navigation.isDueOnDay
import app.ui.navigation.isFactDatedTask
import app.ui.navigation.isPlannedOnDay
import app.ui.navigation.isRepeatingOnDate
import app.ui.navigation.isRepeatingOnDay
import app.ui.navigation.isWithinPlanRange
import app.util.AppUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Представляет поток задач, ограниченный определённой датой.
 * Преобразует каждое обновление из списка сущностей [TaskBundle] в список DTO-объектов
 * и оставляет только задачи, приходящиеся на эту дату.
 */
class PlannedTaskFlow(
    private val upstream: Flow<List<TaskBundle>>,
    private val date: Long,
) : Flow<List<ProjectFullInfoTaskDto>> {
    override suspend fun collect(
        collector: FlowCollector<List<ProjectFullInfoTaskDto>>
    ) {
        upstream.collect(PlannedTaskFlowCollector(collector, date))
    }

    private class PlannedTaskFlowCollector(
        private val downstream: FlowCollector<List<ProjectFullInfoTaskDto>>,
        private val date: Long,
    ) : FlowCollector<List<TaskBundle>> {
        override suspend fun emit(value: List<TaskBundle>) {
            val dtos = AppUtils.toEventDtos(value)
            val filtered = ArrayList<ProjectFullInfoTaskDto>()
            for (task in dtos) {
                val factDate = task.factDate
                val repeatTypeId = task.repeatTypeId
                // A task with a non-null factDate that isFactDatedTask also accepts is judged by
                // its planned day; every other task falls to the plan-date and repeat rules below.
                val include = if (factDate != null && isFactDatedTask(task)) {
                    when (repeatTypeId) {
                        // Repeat type 3 must be both planned on the day and repeating on it; any
                        // other repeat id, including null, needs only isPlannedOnDay.
                        3 -> isPlannedOnDay(task, date) && isRepeatingOnDay(task, date)
                        else -> isPlannedOnDay(task, date)
                    }
                } else {
                    // Day bounds are used only by the non-repeating case, which checks planDate
                    // against them. Type 2 accepts a task within its plan range or due that day,
                    // type 3 also requires isRepeatingOnDate, and any other repeat id is excluded.
                    val endOfDayMillis = AppUtils.endOfDayMillisFromDays(date)
                    val startOfDayMillis = AppUtils.startOfDayMillisFromDays(date)
                    (repeatTypeId == null && util.isInRange(
                        task.planDate,
                        endOfDayMillis,
                        startOfDayMillis
                    )) ||
                            (repeatTypeId == 2 && (isWithinPlanRange(task, date) || isDueOnDay(
                                task,
                                date
                            ))) ||
                            (repeatTypeId == 3 && isRepeatingOnDate(task, date as Long?) && (isWithinPlanRange(
                                task,
                                date
                            ) || isDueOnDay(task, date)))
                }
                if (include) {
                    filtered.add(task)
                }
            }
            // An empty list is still emitted when nothing matches, so collectors see every
            // upstream update.
            downstream.emit(filtered)
        }
    }
}
