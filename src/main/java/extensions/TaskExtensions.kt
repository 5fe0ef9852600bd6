package extensions

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

/** Checks on a task's done days. */
object TaskExtensions {
    /** Whether one of the done timestamps falls on today (device zone). */
    @JvmStatic
    fun isDoneToday(doneTimestamps: List<Long>?): Boolean {
        val zone = ZoneId.systemDefault()
        val start = LocalDate.now(zone).atStartOfDay(zone).toInstant().toEpochMilli()
        val end = LocalDate.now(zone).plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli()
        return doneTimestamps?.any { it in start until end } ?: false
    }
}
