package common

import analytics.Analytics

/** Logs [event] with the one parameter [key] = [value]. */
fun trackEventWithParam(key: String, value: String, analytics: Analytics, event: String) =
    app.sync.Analytics.logEvent(key, value, analytics, event)
