/*
 * Declares per-day questions for a calendar view: today, holiday, weekend, selectable, in range,
 * and which date indicators to draw.
 */
package app.calendar

import dates.CalendarDay
import ru.cleverpumpkin.calendar.CalendarView

interface CalendarRules {

    fun isToday(date: CalendarDay): Boolean

    fun getDecorations(date: CalendarDay): List<CalendarView.DateIndicator>

    fun isHoliday(date: CalendarDay): Boolean

    fun isWeekend(date: CalendarDay): Boolean

    fun isSelectable(date: CalendarDay): Boolean

    fun isInRange(date: CalendarDay): Boolean
}
