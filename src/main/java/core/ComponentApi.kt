/*
 * Declares one getter per facade the database component hands out, each returning a different
 * type, so the getter names here do not follow their return types. Callers take a dependency by
 * the type they need and call whichever getter returns it.
 */
package core

import data.repository.ContactRepository
import data.repository.FileRepository
import data.repository.SettingsStore
import data.repository.SyncRepository
import data.repository.TaskRepository
import data.repository.TeamRepository
import data.repository.ProjectRepository
import repository.AccountRepository
import repository.AccountStore
import repository.EntryDao
import repository.FolderItemRepository
import repository.FolderRepository
import repository.ItemRepository
import repository.ItemSource
import repository.NoteRepository
import repository.PreferenceRepository
import repository.ProfileRepository
import repository.SearchSource
import repository.SessionRepository
import repository.SettingsRepository

/**
 * The database component's API (implemented by di.AppComponent, reached through
 * di.ComponentHolder): the Room facades of the main, change-log and features databases.
 */
interface ComponentApi {
    fun getConfig(): ItemSource
    /**
     * Returns repository.ItemRepository. getTaskFileRepository returns the different
     * data.repository.ItemRepository, which shares its simple name.
     */
    fun getUsersDatabase(): ItemRepository
    fun getTasksDatabase(): EntryDao
    fun getRecordsDatabase(): FolderItemRepository
    fun getProfileDatabase(): SessionRepository
    fun getAppDatabase(): SettingsRepository
    /**
     * Returns SyncRepository, while getSyncRepositoryImpl returns SettingsStore.
     */
    fun getSyncRepository(): SyncRepository
    fun getReportRepository(): ContactRepository
    fun getDiffRepository(): TeamRepository
    fun getFileRepository(): FileRepository
    fun getSession(): ProjectRepository
    fun getTaskRepository(): TaskRepository
    fun getRecentProjects(): AccountRepository
    fun getSyncRepositoryImpl(): SettingsStore
    fun getRecentProjectsDatabase(): ProfileRepository
    fun getSettingsDatabase(): NoteRepository
    fun getPreferences(): FolderRepository
    fun getCacheRepository(): SearchSource
    /**
     * Returns AccountStore, the type LogoutUseCase resets on sign-out.
     */
    fun getApiRepository(): AccountStore
    fun getTaskFileRepository(): data.repository.ItemRepository
    fun getFeatures(): PreferenceRepository
}
