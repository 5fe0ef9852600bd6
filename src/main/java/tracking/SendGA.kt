package tracking

import analytics.Analytics

/** Logs [event] with one parameter, [key] = [value]. */
fun sendGA(key: String, value: String, analytics: Analytics, event: String) {
    analytics.logEvent(event, mapOf(key to value))
}
