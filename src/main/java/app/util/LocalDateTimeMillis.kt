package app.util

/** A server date-time (ISO, with or without zone; a local one in the device's zone) in epoch millis; null or empty gives null. */
fun String?.toLocalDateTimeMillis(): Long? = toMillis()
