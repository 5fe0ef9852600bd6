package utils

import app.di2.AppGraph
import app.preferences.AppPreferences
import javax.inject.Inject

/** Builds shared links on the server address the app talks to (the base_url setting, else its fallback). */
class ShareUtil @Inject constructor(private val preferences: AppPreferences) {
    val baseUrl: String
        get() = preferences.baseUrl ?: AppGraph.instance.baseUrl
}
