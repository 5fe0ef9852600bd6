package app.util

import org.threeten.bp.DayOfWeek
import org.threeten.bp.temporal.TemporalAdjuster
import org.threeten.bp.temporal.TemporalAdjusters

/** Date adjusters of the tracker's week. */
object SortOrderMapper {
    /** The given week day on or before a date. */
    fun previousOrSame(dayOfWeek: DayOfWeek): TemporalAdjuster = TemporalAdjusters.previousOrSame(dayOfWeek)
}
