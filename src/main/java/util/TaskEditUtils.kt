package util

import app.util.AppUtils
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

fun anyZero(vararg values: Int): Boolean = AppUtils.anyZero(*values)

fun getExtension(fileName: String): String = AppUtils.stripFirstLabel(fileName)

fun nowMillis(): Long = AppUtils.currentTimeMillis()

/** Epoch millis as the device's local date and time; null stays null. */
fun Long?.toLocalDate2(): LocalDateTime? =
    this?.let { LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault()) }
