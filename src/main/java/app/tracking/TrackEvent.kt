package app.tracking

import analytics.Analytics
import common.trackEventWithParam

/** Logs [event] with the one parameter [key] = [value]. */
fun trackEvent(key: String, value: String, analytics: Analytics, event: String) =
    trackEventWithParam(key, value, analytics, event)
