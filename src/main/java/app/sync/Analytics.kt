package app.sync

/** Logs an event with one parameter, as the screens' result listeners report a change. */
object Analytics {
    fun logEvent(key: String, value: String, analytics: analytics.Analytics, event: String) {
        analytics.logEvent(event, mapOf(key to value))
    }

    /** The same as [logEvent]: the name the result listeners call. */
    fun track(key: String, value: String, analytics: analytics.Analytics, event: String) = logEvent(key, value, analytics, event)
}
