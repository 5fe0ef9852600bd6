package app.util

/**
 * A server date (ISO-8601) as epoch millis; null or empty gives null.
 */
fun String?.toMillis(): Long? = AppUtils.parseDateToMillis(this)
