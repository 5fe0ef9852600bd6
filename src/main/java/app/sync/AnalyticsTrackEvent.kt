package app.sync

/** The same as [Analytics.logEvent]: the name the screens' open trackers call. */
fun Analytics.trackEvent(key: String, value: String, analytics: analytics.Analytics, event: String) =
    logEvent(key, value, analytics, event)
