package analytics

/**
 * The app's event log; implemented by app.session.EventTracker.
 */
interface Analytics {
    fun logEvent(name: String, params: Map<String, String>?)
    fun setUserProperties(properties: Map<String, Any>)
    fun trackEvent(name: String, params: Map<String, String>?) = logEvent(name, params)
    fun track(name: String, params: Map<String, String>?) = logEvent(name, params)

    /** Logs [name] with the string values of [params]. */
    fun send(name: String, params: android.os.Bundle?) =
        logEvent(name, params?.let { b -> b.keySet().associateWith { b.getString(it).orEmpty() } })
}
