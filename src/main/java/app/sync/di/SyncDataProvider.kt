/*
 * Declares the accessors a sync component uses to reach app preferences, the base URL, analytics,
 * the version name, and a set of repositories and stores, each returned through its own getter.
 */
package app.sync.di

import analytics.Analytics
import retrofit2.Retrofit
import data.repository.ContactRepository
import data.repository.FileRepository
import data.repository.ItemRepository
import data.repository.ProjectRepository
import data.repository.SettingsStore
import data.repository.SyncRepository
import data.repository.TaskRepository
import data.repository.TeamRepository
import kotlinx.coroutines.channels.Channel
import app.preferences.AppPreferences
import app.preferences.Preferences
import repository.AccountStore
import repository.EntryDao
import repository.FolderItemRepository
import repository.FolderRepository
import repository.NoteRepository
import repository.SessionRepository
import repository.SettingsRepository

interface SyncDataProvider {
    fun getAppPreferences(): AppPreferences
    fun getBaseUrl(): String
    /**
     * Preferences arrive through a Channel, so each value sent is received once by a single
     * consumer rather than read on demand.
     */
    fun getPreferences(): Channel<Preferences>
    fun getAnalytics(): Analytics
    fun getVersionName(): String
    fun getAccountStore(): AccountStore
    fun getSessionRepository(): SessionRepository
    /**
     * Returns a Retrofit instance, not a store type, whatever the getter's name says.
     */
    fun getPreferenceStore(): Retrofit
    fun getFolderItemRepository(): FolderItemRepository
    /**
     * This repository.ItemRepository and the data.repository.ItemRepository returned by
     * getItemRepositoryAlt are distinct types that share a simple name.
     */
    fun getItemRepository(): repository.ItemRepository
    fun getEntryDao(): EntryDao
    fun getNoteRepository(): NoteRepository
    fun getFolderRepository(): FolderRepository
    fun getSettingsRepository(): SettingsRepository
    fun getContactRepository(): ContactRepository
    fun getTaskRepository(): TaskRepository
    fun getTeamRepository(): TeamRepository
    fun getProjectRepository(): ProjectRepository
    fun getFileRepository(): FileRepository
    fun getItemRepositoryAlt(): ItemRepository
    fun getSettingsStore(): SettingsStore
    fun getSyncRepository(): SyncRepository
}
