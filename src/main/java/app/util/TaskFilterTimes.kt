package app.util

import org.threeten.bp.LocalDateTime

/**
 * Top-level names of the [AppUtils] time helpers the task filter uses: epoch millis as a local
 * date-time in the device's zone, and the current time.
 */
fun convertToDateTime(millis: Long?): LocalDateTime? = AppUtils.toLocalDateTime(millis)

/** The local date-time of epoch millis in the device's zone. */
fun convertToDateTime(millis: Long): LocalDateTime = AppUtils.toLocalDateTime(millis)!!

/** The current time as epoch millis. */
fun currentMillis(): Long = AppUtils.currentMillis()
