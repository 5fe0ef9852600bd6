package app.di3

import analytics.Analytics
import android.content.Context
import app.data.ApiDependencies
import app.data.AppPrefs
import datasource.MergeRemoteSource
import data.fetch.DataFetcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import app.preferences.AppPreferences
import app.preferences.Preferences
import retrofit2.Retrofit
import repository.AccountStore
import repository.FolderRepository
import repository.SessionRepository
import repository.SettingsRepository

/**
 * Internal, so it cannot be implemented or called outside this Kotlin module.
 */
internal interface AppDependencies {
    fun getContext(): Context
    fun getPreferencesLazy(): Channel<Preferences>
    fun getCoroutineScope(): CoroutineScope
    fun getBaseUrl(): String
    fun getPackageId(): String
    fun getVersionName(): String
    fun getDeviceId(): String
    fun getAnalytics(): Analytics
    fun getApiDependencies(): ApiDependencies
    fun getAppPrefs(): AppPrefs
    fun getAccountStore(): AccountStore
    fun getAppPreferences(): AppPreferences
    fun getFolderRepository(): FolderRepository
    fun getImageLoader(): OkHttpClient
    fun getMergeRemoteSource(): MergeRemoteSource
    fun getSettingsRepository(): SettingsRepository
    /**
     * The retry and sync triggers share a type, so swapping the two getters still compiles but
     * mixes up the signals.
     */
    fun getRetryTrigger(): Channel<Unit>
    fun getSyncTrigger(): Channel<Unit>
    fun getDispatchers(): Retrofit
    fun getSessionRepository(): SessionRepository
    fun getDataFetcher(): DataFetcher
}
