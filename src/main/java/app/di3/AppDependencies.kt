/*
 * Declares the app-wide objects that other modules read from one container: the Android context,
 * identity strings such as base URL, package id, version name and device id, plus repositories,
 * preference stores, dispatchers and two triggers. The interface holds no state, and its
 * implementation decides whether each getter returns a shared or a new object.
 */
package app.di3

import analytics.Analytics
import android.content.Context
import app.data.ApiDependencies
import app.data.AppPrefs
import datasource.MergeRemoteSource
import data.fetch.DataFetcher
import channel.e_2
import kotlinx.coroutines.e0_2
import oc.x_2
import prefs.AppPreferences
import prefs.Preferences
import app.http.a0_2
import repository.AccountStore
import repository.FolderRepository
import repository.SessionRepository
import repository.SettingsRepository

internal interface AppDependencies {
    fun getContext(): Context
    /**
     * Unlike getAppPreferences, this returns the preferences wrapped in e_2 rather than directly.
     */
    fun getPreferencesLazy(): e_2<Preferences>
    fun getCoroutineScope(): e0_2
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
    fun getImageLoader(): x_2
    fun getMergeRemoteSource(): MergeRemoteSource
    fun getSettingsRepository(): SettingsRepository
    /**
     * getRetryTrigger and getSyncTrigger have the same type, e_2<Unit>, so callers can only tell
     * them apart by which getter they call.
     */
    fun getRetryTrigger(): e_2<Unit>
    fun getSyncTrigger(): e_2<Unit>
    fun getDispatchers(): a0_2
    fun getSessionRepository(): SessionRepository
    fun getDataFetcher(): DataFetcher
}
