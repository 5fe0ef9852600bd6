package app.session

import android.util.Log
import org.json.JSONException
import org.json.JSONObject
import s3.d
import s3.n
import s3.o_2
import analytics.Analytics

/**
 * Adapter that implements [Analytics] using the analytics client [d].
 */
class EventTracker(private val client: d) : Analytics {

    /**
     * A null map is forwarded as null rather than as an empty JSON object.
     */
    override fun logEvent(name: String, params: Map<String, String>?) {
        if (params != null) {
            val jsonEvent = JSONObject()
            for ((key, value) in params) {
                jsonEvent.put(key, value)
            }
            client.d(name, jsonEvent)
        } else {
            client.d(name, null)
        }
    }

    override fun setUserProperties(properties: Map<String, Any>) {
        val jsonProps = JSONObject()
        for ((key, value) in properties) {
            jsonProps.put(key, value)
        }
        // An empty property map returns here, before any client check, so nothing is sent.
        if (jsonProps.length() == 0) return
            if (!client.c("setUserProperties")) {
                return
            }
            val sanitized = d.o(jsonProps)
            if (sanitized.length() == 0) {
                return
            }
            val identify = o_2(0)
            val keys = sanitized.keys()
            while (keys.hasNext()) {
                val property = keys.next()
                // A property that throws is logged and skipped, and the remaining properties are
                // still added.
                try {
                    identify.d(property, sanitized[property])
                } catch (e: JSONException) {
                    Log.e("com.amplitude.api.AmplitudeClient", e.toString())
                    n.a().b(String.format("Failed to set user property %s", property), e)
                }
            }
            val identifyEvent = identify.g as JSONObject
            if (identifyEvent.length() == 0) {
                return
            }
            // This check runs only once there is a non-empty payload to send.
            if (!client.c("identify()")) {
                return
            }
            // The event is stamped with the send time in epoch milliseconds.
            client.f(
                "\$identify",
                null,
                identifyEvent,
                System.currentTimeMillis(),
            )
    }
}
