package ui.viewmodels

import app.dates.toLocalDateTimeOrNull
import app.project.model.ProjectFullInfoTaskDto
import app.ui.items.TaskTrackerDetailsItem
import app.ui.mappers.toTaskDetailsItem
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * A task as a tracker row over the shown week. The tracker lists repeating tasks: checklistSize
 * carries the task's repeat type, which the list filters on.
 */
fun ProjectFullInfoTaskDto.convertToListItem(weekDays: List<LocalDate>): TaskTrackerDetailsItem =
    TaskTrackerDetailsItem(
        taskId = taskId,
        projectId = projectId,
        taskName = name,
        description = description,
        planDate = planDate.toLocalDateTimeOrNull(),
        factDate = factDate.toLocalDateTimeOrNull(),
        creationDate = creationDate.toLocalDateTimeOrNull(),
        assigneeId = teamId,
        taskOwnerId = ownerId,
        assigneeUrl = userDTO?.photoUrl,
        state = toTaskDetailsItem(null).state,
        hasAttachments = projectTaskFileEntities.isNotEmpty(),
        hasChecklist = checklist.isNotEmpty(),
        checklistSize = repeatTypeId,
        repeatRule = repeatRule,
        factArrayDate = factArrayDate,
        weekDays = weekDays,
    )

/**
 * The shown week as text: "03 - 09 March", "28 February - 06 March", with the year when a day
 * is not in today's year ("28 December 2024 - 03 January 2025").
 */
fun formatDateRange(firstDate: LocalDate, secondDate: LocalDate, today: LocalDate): String {
    val otherYear = firstDate.year != today.year || secondDate.year != today.year
    val endOfWeekFormatter = DateTimeFormatter.ofPattern(if (otherYear) " - dd MMMM yyyy" else " - dd MMMM")
    val startOfWeekFormatter = when {
        firstDate.month == secondDate.month -> DateTimeFormatter.ofPattern("dd")
        firstDate.year != secondDate.year -> DateTimeFormatter.ofPattern("dd MMMM yyyy")
        else -> DateTimeFormatter.ofPattern("dd MMMM")
    }
    return "${startOfWeekFormatter.format(firstDate)}${endOfWeekFormatter.format(secondDate)}"
}
