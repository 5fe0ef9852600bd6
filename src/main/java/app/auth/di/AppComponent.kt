package app.auth.di

import analytics.Analytics
import app.data.ApiDependencies
import app.data.AppPrefs
import app.preferences.AppPreferences
import repository.ItemSource
import retrofit2.Retrofit

/**
 * What the auth component takes from the others (implemented by CoreComponentImpl): the server's
 * Retrofit, the push token manager, the API helpers, the settings store, analytics and the
 * features store.
 */
interface AppComponent {
    fun getRetrofit(): Retrofit
    fun getEventTracker(): AppPrefs
    fun getLogger(): ApiDependencies
    fun getAppPrefs(): AppPreferences
    fun getSettings(): Analytics
    fun getTasksDatabase(): ItemSource
}
