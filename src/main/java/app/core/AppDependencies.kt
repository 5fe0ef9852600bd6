package app.core

import app.http.PreferenceStore
import app.preferences.AppPreferences
import kotlinx.coroutines.channels.Channel
import repository.AccountStore

/**
 * Each getter supplies what its return type says, whatever its name suggests.
 */
interface AppDependencies {
    fun getStorage(): PreferenceStore
    fun getApiClient(): AppPreferences
    fun getAnalytics(): AccountStore
    fun getProjectRepository(): Channel<Unit>
}
