package calendar

/** A calendar day of the calendar view (its library's CalendarDate). */
typealias CalendarDate = ru.cleverpumpkin.calendar.CalendarDate
