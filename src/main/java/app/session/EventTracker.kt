/*
 * Converts string maps into JSONObjects and forwards events and user properties to the analytics
 * client.
 */
package app.session

import android.util.Log
import org.json.JSONException
import org.json.JSONObject
import com.amplitude.api.AmplitudeClient
import analytics.Analytics

/**
 * Adapter that implements [Analytics] using the analytics client [AmplitudeClient].
 */
class EventTracker(private val client: AmplitudeClient) : Analytics {

    override fun logEvent(name: String, params: Map<String, String>?) {
        if (params != null) {
            val jsonEvent = JSONObject()
            for ((key, value) in params) {
                jsonEvent.put(key, value)
            }
            client.logEvent(name, jsonEvent)
        } else {
            // Without params, the event is logged with no properties attached.
            client.logEvent(name, null)
        }
    }

    override fun setUserProperties(properties: Map<String, Any>) {
        val jsonProps = JSONObject()
        // Values are put in unconverted, so each field's JSON type follows the map value's runtime
        // type.
        for ((key, value) in properties) {
            jsonProps.put(key, value)
        }
        // An empty property map sends nothing to the client.
        if (jsonProps.length() == 0) return
            client.setUserProperties(jsonProps)
    }
}
