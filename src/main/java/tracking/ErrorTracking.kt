package tracking

import analytics.Analytics
import logging.ErrorLogger

/**
 * Reports an error shown to the user: to the error log and as the analytics event named by
 * event, with the message under the title.
 */
fun logError(title: String, message: String, analytics: Analytics, event: String) {
    ErrorLogger.error("$title: $message")
    analytics.logEvent(event, mapOf(title to message))
}
