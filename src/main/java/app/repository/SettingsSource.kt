/*
 * Suspending source with a single fetch call that returns Unit.
 */
package app.repository

interface SettingsSource {
    suspend fun fetchSettings()
}
