package app.util

import android.text.format.DateUtils
import data.model.ProjectTaskDTO
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

/**
 * Top-level day helpers the completeness checker uses: the bounds of the local day holding a
 * time, a task done today (one of a repeating task's done days is today) and [AppUtils]'s
 * date-time conversion.
 */

/** The first millisecond of the local day holding millis. */
fun startOfDayMillis(millis: Long): Long =
    AppUtils.toEpochMillis(AppUtils.toLocalDateTime(millis)!!.toLocalDate().atStartOfDay())

/** The last millisecond of the local day holding millis. */
fun endOfDayMillis(millis: Long): Long =
    AppUtils.toEpochMillis(LocalDateTime.of(AppUtils.toLocalDateTime(millis)!!.toLocalDate(), LocalTime.MAX))

/** One of the task's done days (a repeating task's factArrayDate) is today. */
fun hasTodayDate(task: ProjectTaskDTO): Boolean = task.factArrayDate?.any { DateUtils.isToday(it) } == true

/** Epoch millis as a date-time in the device's zone; null gives null. */
fun toLocalDateTimeOrNull(millis: Long?): LocalDateTime? = AppUtils.toLocalDateTimeOrNull(millis)
