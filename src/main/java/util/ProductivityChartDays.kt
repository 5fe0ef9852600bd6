package util

import app.util.AppUtils
import data.model.ProjectTaskDTO
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import ru.cylara.core.ui.model.RepeatType

// Day tests of a task against an epoch day, used by the productivity chart (as
// app.ui.navigation's TaskDayPredicates for the planned-tasks flow). Weekly repeat rules hold days
// of the week, Monday 0 .. Sunday 6.

private fun epochDay(millis: Long): Long = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate().toEpochDay()

private fun startOfEpochDay(day: Long): Long = LocalDate.ofEpochDay(day).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

/** Epoch millis as a date-time in the device's zone; null gives null. */
fun toLocalDate2(millis: Long?): LocalDateTime? = AppUtils.toLocalDateTime(millis)

/** The task repeats daily. */
fun isSpecialType(task: ProjectTaskDTO): Boolean = task.repeatTypeId != null && task.repeatTypeId == RepeatType.DAILY.typeId

/** The task's plan date falls on the day (a done repeating task counts there). */
fun isEventActiveOn(task: ProjectTaskDTO, day: Long): Boolean = task.planDate?.let { epochDay(it) == day } == true

/** The task is due on the day: its plan date is that day. */
fun isEventOnDay(task: ProjectTaskDTO, day: Long): Boolean = isEventActiveOn(task, day)

/** A repeating task runs from its plan date on (or always, with no plan date). */
fun isEventCoveringDay(task: ProjectTaskDTO, day: Long): Boolean = task.planDate?.let { epochDay(it) <= day } ?: true

/** The weekly rule holds the day's day of the week. */
fun matchesWeekday(task: ProjectTaskDTO, day: Long): Boolean =
    task.repeatRule?.contains(LocalDate.ofEpochDay(day).dayOfWeek.value - 1) == true

/** The last millisecond before the epoch day. */
fun endOfDayMillisFromDays(day: Long): Long = startOfEpochDay(day) - 1

/** The first millisecond after the epoch day. */
fun startOfDayMillisFromDays(day: Long): Long = startOfEpochDay(day + 1)

/** The time lies strictly between the two bounds; null never does. */
fun isInRange(time: Long?, after: Long, before: Long): Boolean = time != null && time > after && time < before
