package ui.viewmodels

import app.ui.items.TaskDetailsItem
import data.model.ProjectTaskDTO
import org.threeten.bp.LocalDateTime

/*
 * The calendar dots read a task row by these names. A repeating task has no end date of its
 * own: it runs until it is finished.
 */

/** The day a one-off task is planned for; null for a repeating task. */
val TaskDetailsItem.planDate: LocalDateTime? get() = if (task.repeatTypeId == null) startDate else null

/** When the task was finished. */
val TaskDetailsItem.completeDate: LocalDateTime? get() = factDate

val ProjectTaskDTO.repeatType: Int? get() = repeatTypeId

/** The days (their start, in milliseconds) a repeating task was done. */
val ProjectTaskDTO.completedDates: List<Long>? get() = factArrayDate

/** When the row's task was finished (null while open), as the to-do list reads it. */
val TaskDetailsItem.completedAt: LocalDateTime? get() = factDate
