package tracking

import analytics.Analytics
import common.trackEventWithParam

/** Logs [event] with the one parameter [key] = [value] (the screen the user came from). */
fun logScreenEvent(key: String, value: String, analytics: Analytics, event: String) =
    trackEventWithParam(key, value, analytics, event)
