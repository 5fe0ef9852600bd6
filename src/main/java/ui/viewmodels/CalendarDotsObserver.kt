/*
 * Turns a project's task list into colored calendar dots and sends them to the view model's event
 * channel. observe takes the flow from projectTasksUseCase, maps each list to dots on the IO
 * dispatcher, skips lists equal to the previous one and hands each result to
 * CalendarDotsCollector. For each task it gathers the days the task appears on. Each day is red if
 * an unfinished task there is past its plan date, green if every task there counts as done, and
 * colorPrimary otherwise.
 */
package ui.viewmodels

import app.ui.navigation.isTaskActiveOn
import app.ui.navigation.toTaskDetailsItem
import app.util.AppUtils
import app.project.model.ProjectFullInfoTaskDto
import calendar.CalendarDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import ru.cleverpumpkin.calendar.CalendarView
import ru.cylara.R
import ru.cylara.core.ui.model.RepeatType
import java.util.ArrayList
import java.util.Date

class CalendarDotsObserver(
    private val viewModel: ProjectCalendarViewModel,
    private val projectId: String,
) {
    /**
     * Suspends until the upstream flow completes or the calling coroutine is cancelled; flowOn
     * moves only the upstream mapping to IO, so emit runs in the caller's context.
     */
    suspend fun observe() {
        viewModel.projectTasksUseCase(projectId)
            .mapTasksToDots()
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .collect(CalendarDotsCollector(viewModel))
    }

    private fun Flow<List<ProjectFullInfoTaskDto>>.mapTasksToDots(): Flow<List<CalendarView.DateIndicator>> = map { dtos ->
        val items = dtos.map { dto ->
            dto.toTaskDetailsItem(null)
        }
        val dots = ArrayList<CalendarView.DateIndicator>()

        // Collect every calendar day on which a task shows up
        val dates = ArrayList<Date>()
        for (item in items) {
            val repeatType = item.task.repeatType
            val planDate = item.planDate
            val startDate = item.startDate
            val completeDate = item.completeDate
            // Daily tasks cover the days from startDate to completeDate, or to planDate while
            // incomplete; startDate must be non-null here or the !! throws.
            if (repeatType == RepeatType.DAILY.typeId) {
                if (completeDate == null) {
                    dates.addAll(ProjectCalendarViewModel.getDatesBetween(startDate!!, planDate))
                    continue
                }
                dates.addAll(ProjectCalendarViewModel.getDatesBetween(startDate!!, completeDate))
                continue
            }
            // Weekly tasks use the same range but keep only the days that isTaskActiveOn accepts
            // for that item.
            if (repeatType == RepeatType.WEEKLY.typeId) {
                val activeDates = if (completeDate == null) {
                    ProjectCalendarViewModel.getDatesBetween(startDate!!, planDate).filter { item.isTaskActiveOn(it) }
                } else {
                    ProjectCalendarViewModel.getDatesBetween(startDate!!, completeDate).filter { item.isTaskActiveOn(it) }
                }
                dates.addAll(activeDates)
                continue
            }
            // Any other repeat type adds just its plan date, converted through the system zone; a
            // task with no plan date adds no day.
            if (planDate != null) {
                dates.add(DateTimeUtils.toDate(planDate.atZone(ZoneId.systemDefault()).toInstant()))
            }
        }

        // A date listed for several tasks is visited once per occurrence, giving one indicator
        // each time; now is read again for every date.
        for (date in dates) {
            val now = LocalDateTime.ofInstant(Instant.now(), ZoneId.systemDefault())
            val tasksForDate = ProjectCalendarViewModel.getTasksForDate(items, date)
            // Red: an unfinished task on that day is past its plan date
            val isOverdue = tasksForDate.any {
                it.completeDate == null && it.planDate != null && it.planDate!! < now
            }
            val color = if (isOverdue) {
                R.color.red
            } else {
                val dayDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(date.time), ZoneId.systemDefault())
                // Green: every task of that day is done
                var allDone = true
                for (dayItem in ProjectCalendarViewModel.getTasksForDate(items, date)) {
                    val completeDate = dayItem.completeDate
                    // A one-off task is done only when its completeDate is set.
                    if (dayItem.task.repeatType == RepeatType.NEVER.typeId) {
                        if (completeDate != null) {
                            continue
                        }
                    } else {
                        // These are the day's first and last instants; the range below includes
                        // both ends, so a completion stamped exactly at either one is counted.
                        val dayStart = AppUtils.toEpochMillis(LocalDateTime.of(dayDateTime.toLocalDate(), LocalTime.MIN))
                        val dayEnd = AppUtils.toEpochMillis(LocalDateTime.of(dayDateTime.toLocalDate(), LocalTime.MAX))
                        // A repeating task counts as done when one of its completions falls within that day
                        val doneThatDay = dayItem.task.completedDates?.any { it in dayStart..dayEnd } ?: false
                        if (doneThatDay || completeDate != null) {
                            continue
                        }
                    }
                    allDone = false
                }
                // A date with no matching tasks leaves allDone true and gets green.
                if (allDone) R.color.green else R.color.colorPrimary
            }
            dots.add(ProjectCalendarViewModel.DotIndicator(CalendarDate(date), color))
        }
        dots
    }

    private class CalendarDotsCollector(private val viewModel: ProjectCalendarViewModel) :
        FlowCollector<List<CalendarView.DateIndicator>> {
        override suspend fun emit(value: List<CalendarView.DateIndicator>) {
            // trySend never suspends; if the channel cannot take the list right now, that list is
            // dropped and only a later emission gets through.
            viewModel.eventChannel.trySend(ProjectCalendarViewModel.Event.ShowDots(value))
        }
    }
}
