package app.ui.navigation

import app.project.model.ProjectFullInfoTaskDto
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

// Day tests of a task against an epoch day, used by the planned-tasks flow. Repeat rules hold
// days of the week, Monday 0 .. Sunday 6.

private fun epochDay(millis: Long): Long = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate().toEpochDay()

/** The task is done and carries its completion date. */
fun isFactDatedTask(task: ProjectFullInfoTaskDto): Boolean = task.factDate != null

/** The task's plan date falls on the day. */
fun isPlannedOnDay(task: ProjectFullInfoTaskDto, day: Long): Boolean = task.planDate?.let { epochDay(it) == day } == true

/** The task is due on the day: its plan date is that day. */
fun isDueOnDay(task: ProjectFullInfoTaskDto, day: Long): Boolean = isPlannedOnDay(task, day)

/** A repeating task runs from its plan date on (or always, with no plan date). */
fun isWithinPlanRange(task: ProjectFullInfoTaskDto, day: Long): Boolean = task.planDate?.let { epochDay(it) <= day } ?: true

/** The weekly rule holds the day's day of the week. */
fun isRepeatingOnDay(task: ProjectFullInfoTaskDto, day: Long): Boolean =
    task.repeatRule?.contains(LocalDate.ofEpochDay(day).dayOfWeek.value - 1) == true

fun isRepeatingOnDate(task: ProjectFullInfoTaskDto, day: Long?): Boolean = day != null && isRepeatingOnDay(task, day)
