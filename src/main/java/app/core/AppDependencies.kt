/*
 * Requires implementers to supply four dependencies: PreferenceStore, AppPreferences, AccountStore
 * and e_2 of j_2.
 */
package app.core

import app.http.PreferenceStore
import app.prefs.AppPreferences
import channel.e_2
import ob.j_2
import repository.AccountStore

interface AppDependencies {
    fun getStorage(): PreferenceStore
    fun getApiClient(): AppPreferences
    fun getAnalytics(): AccountStore
    fun getProjectRepository(): e_2<j_2>
}
