package app.core

import retrofit2.Retrofit
import app.preferences.AppPreferences
import kotlinx.coroutines.channels.Channel
import repository.AccountStore

/**
 * Each getter supplies what its return type says, whatever its name suggests.
 */
interface AppDependencies {
    fun getStorage(): Retrofit
    fun getApiClient(): AppPreferences
    fun getAnalytics(): AccountStore
    fun getProjectRepository(): Channel<Unit>
}
