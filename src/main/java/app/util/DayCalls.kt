package app.util

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

/** The start of today in the device's time zone, in epoch milliseconds. */
fun AppUtils.todayStartMillis(): Long =
    LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
