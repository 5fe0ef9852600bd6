package app.dates

import app.tasks.ui.ItemState
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

/** Milliseconds since the epoch as a local date-time; null stays null. */
fun Long?.toLocalDateTimeOrNull(): LocalDateTime? =
    this?.let { LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault()) }

/** The mark of an open task by its plan date: one planned before today is expired. */
fun LocalDateTime?.toItemState(): ItemState =
    if (this != null && isBefore(LocalDate.now().atStartOfDay())) ItemState.EXPIRED else ItemState.NORMAL
