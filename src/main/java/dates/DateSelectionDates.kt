package dates

import java.util.Calendar
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/** The label of a quick date choice, for example "Mon, 3 Mar". */
fun formatDate(date: LocalDate): String =
    date.format(DateTimeFormatter.ofPattern("EEE, d MMM", Locale.getDefault()))

/** A date argument of all zeros (or any zero part) means no date was given. */
fun isDateNotSet(year: Int, month: Int, day: Int): Boolean = year == 0 || month == 0 || day == 0

/** The user's ISO first week day (6 = Saturday, 7 = Sunday, anything else Monday) as a Calendar day. */
fun toCalendarDayOfWeek(isoDay: Int): Int =
    when (isoDay) {
        6 -> Calendar.SATURDAY
        7 -> Calendar.SUNDAY
        else -> Calendar.MONDAY
    }
