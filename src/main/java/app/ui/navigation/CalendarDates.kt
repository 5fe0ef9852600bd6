package app.ui.navigation

import ru.cleverpumpkin.calendar.CalendarDate
import java.util.Date

/** The day of a calendar cell as a [Date] (its start, in the default time zone). */
fun CalendarDate.toDate(): Date = date
