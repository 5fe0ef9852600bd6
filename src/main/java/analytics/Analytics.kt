package analytics

/**
 * The app's event log; implemented by app.session.EventTracker.
 */
interface Analytics {
    fun logEvent(name: String, params: Map<String, String>?)
    fun setUserProperties(properties: Map<String, Any>)

    /** Logs the event (the sidebar's name for logEvent). */
    fun track(name: String, params: Map<String, String>?) = logEvent(name, params)
}
