package items

import app.ui.items.TaskTrackerDetailsItem
import org.threeten.bp.LocalDateTime

/** A time-tracker row whose state on one day of the week SharedHelpers.resolveWeekDayStatus works out. */
typealias WeekTaskItem = TaskTrackerDetailsItem

val WeekTaskItem.doneDate: LocalDateTime? get() = factDate

val WeekTaskItem.doneTimestamps: List<Long>? get() = factArrayDate

val WeekTaskItem.dueDate: LocalDateTime? get() = planDate

/** The repeat type, which the tracker rows keep in checklistSize (TrackerWeekItems). */
val WeekTaskItem.repeatType: Int? get() = checklistSize

val WeekTaskItem.startDate: LocalDateTime? get() = creationDate

val WeekTaskItem.repeatDaysOfWeek: List<Int>? get() = repeatRule
