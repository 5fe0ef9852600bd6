package app.dialogs

import androidx.annotation.StringRes
import ru.cylara.R

/** The days a week may start with; id is the ISO number of the day (1 = Monday ... 7 = Sunday). */
enum class WeekDay(val id: Int, @StringRes val labelRes: Int) {
    MONDAY(1, R.string.mon),
    TUESDAY(2, R.string.tue),
    WEDNESDAY(3, R.string.wed),
    THURSDAY(4, R.string.thu),
    FRIDAY(5, R.string.fri),
    SATURDAY(6, R.string.sat),
    SUNDAY(7, R.string.sun),
}
