package app.ui.navigation

import app.project.model.ProjectFullInfoTaskDto
import app.ui.items.TaskDetailsItem
import app.ui.mappers.toTaskDetailsItem as rowOfDay
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import java.util.Date

/*
 * Day rules of the calendar lists. A repeating task repeats from its plan date (the row's
 * startDate) until it is finished (factDate); weekly ones only on the week days of repeatRule
 * (0 is Monday, 6 is Sunday).
 */

/** A task as a row of the list of the day userReactions (null: today). */
fun ProjectFullInfoTaskDto.toTaskDetailsItem(userReactions: Long?): TaskDetailsItem = rowOfDay(userReactions)

fun ProjectFullInfoTaskDto.toDetailsItem(userReactions: Long?): TaskDetailsItem = rowOfDay(userReactions)

/** A deleted task, which no longer counts among the tasks without a deadline. */
fun ProjectFullInfoTaskDto.isArchived(): Boolean = isDeleted

private fun Date.toLocalDay(): LocalDate = DateTimeUtils.toInstant(this).atZone(ZoneId.systemDefault()).toLocalDate()

/** The repeat has begun on or before the day of date. */
fun TaskDetailsItem.startsBefore(date: Date): Boolean = startDate?.toLocalDate()?.isAfter(date.toLocalDay()) == false

/** The repeat still runs on the day of date: it is not finished before it. */
fun TaskDetailsItem.endsAfter(date: Date): Boolean = factDate?.toLocalDate()?.isBefore(date.toLocalDay()) != true

/** A finished repeating task: the day of date lies between its start and its finish. */
fun TaskDetailsItem.matchesRepeatDate(date: Date): Boolean = startsBefore(date) && endsAfter(date)

/** The day of date is one of the task's repeat week days. */
fun TaskDetailsItem.isOnWeekday(date: Date): Boolean = task.repeatRule?.contains(date.toLocalDay().dayOfWeek.value - 1) == true

/** A weekly task repeats on the day of date. */
fun TaskDetailsItem.isTaskActiveOn(date: Date): Boolean = isOnWeekday(date)
