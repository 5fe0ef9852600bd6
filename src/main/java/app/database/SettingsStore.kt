/*
 * Sets boolean flags by key, saves a settings list and streams settings as a Flow.
 */
package app.database

import kotlinx.coroutines.flow.Flow

interface SettingsStore {
    fun setFlag(key: String, value: Boolean)
    fun saveSettings(settings: ArrayList<Any>)
    fun observeSettings(): Flow<*>
}
