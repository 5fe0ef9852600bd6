package dates

import ru.cleverpumpkin.calendar.CalendarDate

/** A day of the calendar library, as CalendarRules names it. */
typealias CalendarDay = CalendarDate
