package calendar

/** A range of calendar days, both ends included. */
data class CalendarDateRange(val start: CalendarDate, val end: CalendarDate)

fun CalendarDate.minusDays(days: Int): CalendarDate = plusDays(-days)

/** Whole days from this day to other (negative when other is earlier). */
fun CalendarDate.daysUntil(other: CalendarDate): Int =
    Math.round((other.timeInMillis - timeInMillis) / 86_400_000.0).toInt()

/** Whether this day lies between first and last, both included. */
fun CalendarDate.isBetween(first: CalendarDate, last: CalendarDate): Boolean = this >= first && this <= last
