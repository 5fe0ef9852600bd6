package app.click

import ru.cleverpumpkin.calendar.CalendarDate

/** A day of the calendar library (month zero-based), as the timeline names it. */
typealias LocalDate = CalendarDate
