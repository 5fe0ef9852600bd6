package utils

import app.preferences.AppPreferences
import javax.inject.Inject

/** Builds shared links on the server address the settings hold. */
class ShareUtil @Inject constructor(private val preferences: AppPreferences) {
    val baseUrl: String
        get() = preferences.baseUrl.orEmpty()
}
