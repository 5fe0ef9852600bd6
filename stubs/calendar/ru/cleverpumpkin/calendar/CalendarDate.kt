// Stand-in for crpcalendar's CalendarDate (the library is not served here): one day, from a Date.
package ru.cleverpumpkin.calendar

import java.util.Calendar
import java.util.Date

/**
 * Holds one day as a Calendar cut to midnight in the default time zone; equality, order and hash
 * go by that instant, and plusMonths and plusDays return new dates.
 */
class CalendarDate(date: Date) : Comparable<CalendarDate> {
    private val calendar: Calendar = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    constructor(timeInMillis: Long) : this(Date(timeInMillis))

    val date: Date get() = calendar.time
    val timeInMillis: Long get() = calendar.timeInMillis
    val year: Int get() = calendar.get(Calendar.YEAR)
    /** Zero-based, as Calendar.MONTH. */
    val month: Int get() = calendar.get(Calendar.MONTH)
    val dayOfMonth: Int get() = calendar.get(Calendar.DAY_OF_MONTH)
    val dayOfWeek: Int get() = calendar.get(Calendar.DAY_OF_WEEK)

    fun plusMonths(months: Int): CalendarDate =
        CalendarDate((calendar.clone() as Calendar).apply { add(Calendar.MONTH, months) }.time)

    fun plusDays(days: Int): CalendarDate =
        CalendarDate((calendar.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, days) }.time)

    override fun compareTo(other: CalendarDate): Int = timeInMillis.compareTo(other.timeInMillis)

    override fun equals(other: Any?): Boolean = other is CalendarDate && other.timeInMillis == timeInMillis

    override fun hashCode(): Int = timeInMillis.hashCode()

    override fun toString(): String = "CalendarDate($year-${month + 1}-$dayOfMonth)"

    companion object {
        val today: CalendarDate get() = CalendarDate(Date())
    }
}
