/*
 * Declares the shared dependencies a graph must supply: data repositories, remote sources, base
 * and store URLs, event channels, Android system services, a Gson instance, a coroutine scope and
 * use cases. All members are read-only properties. How values are built, and whether each read
 * returns the same object, is left to the implementation.
 */
package app.di2

import account.DeleteAccountUseCase
import analytics.Analytics
import android.appwidget.AppWidgetManager
import android.content.ClipboardManager
import android.content.Context
import app.data.ApiDependencies
import app.data.AppPrefs
import app.files.ActionRepository
import app.files.ConfigRepository
import app.files.StatusRepository
import app.files.TaskRepository
import app.files.UpdatesRepository
import app.http.PreferenceStore
import app.repository.PremiumStatusSource
import app.repository.ProfileSource
import channel.EventChannel
import com.google.gson.Gson
import data.fetch.DataFetcher
import datasource.CommentRemoteSource
import datasource.LinkRemoteSource
import datasource.MergeRemoteSource
import datasource.ProfileRemoteSource
import datasource.ReminderRemoteSource
import datasource.SessionRemoteSource
import datasource.ShareRemoteSource
import datasource.TaskRemoteSource
import kotlinx.coroutines.CoroutineScope
import messaging.MessagingClient
import repo.RepoHolder
import repository.AccountRepository
import repository.AccountStore
import repository.EntryDao
import repository.FolderItemRepository
import repository.ItemRepository
import repository.NoteRepository
import repository.PreferenceRepository
import repository.ProfileRepository
import repository.SearchSource
import repository.SessionRepository
import settings.AppPreferences
import settings.Preferences
import java.io.File

interface AppComponent {
    val noteRepository: NoteRepository
    val folderItemRepository: FolderItemRepository
    val dataFetcher: DataFetcher
    val searchSource: SearchSource
    val entryDao: EntryDao
    val accountRepository: AccountRepository
    val accountStore: AccountStore
    val sessionRepository: SessionRepository
    val mergeRemoteSource: MergeRemoteSource
    /**
     * These URL members are plain String values with no validation here, so a malformed value only
     * shows up where it is used.
     */
    val apiBaseUrl: String
    val webBaseUrl: String
    val appGalleryUrl: String
    val playStoreUrl: String
    val verifyUrlFormat: String
    val mobileExcelExportUrlFormat: String
    val preferenceRepository: PreferenceRepository
    /**
     * preferences and preferenceStore have the same type, PreferenceStore. Whether they are one
     * instance depends on the implementation, so use one of them consistently.
     */
    val preferences: PreferenceStore
    val context: Context
    val filesDirectory: File
    val gson: Gson
    val itemRepository: ItemRepository
    val preferenceStore: PreferenceStore
    /**
     * taskRepository, statusRepository, actionRepository, configRepository and updatesRepository
     * repeat every member of RepositoryProvider with the same types, although this interface does
     * not extend it.
     */
    val taskRepository: TaskRepository
    val linkRemoteSource: LinkRemoteSource
    val statusRepository: StatusRepository
    val actionRepository: ActionRepository
    val configRepository: ConfigRepository
    val updatesRepository: UpdatesRepository
    /**
     * userEvents and userChannel are both EventChannel<Unit>, so they carry no payload and only
     * signal that something happened. stateChannel instead carries a Preferences value.
     */
    val userEvents: EventChannel<Unit>
    val stateChannel: EventChannel<Preferences>
    val userChannel: EventChannel<Unit>
    val reminderRemoteSource: ReminderRemoteSource
    val commentRemoteSource: CommentRemoteSource
    val repoHolder: RepoHolder
    val shareRemoteSource: ShareRemoteSource
    val taskRemoteSource: TaskRemoteSource
    val coroutineScope: CoroutineScope
    val sessionRemoteSource: SessionRemoteSource
    val profileRemoteSource: ProfileRemoteSource
    val profileSource: ProfileSource
    val profileRepository: ProfileRepository
    val premiumStatusSource: PremiumStatusSource
    val appPrefs: AppPrefs
    val apiDependencies: ApiDependencies
    val appVersion : String
    val appPreferences: AppPreferences
    val messagingClient: MessagingClient
    val deleteAccountUseCase: DeleteAccountUseCase
    val appWidgetManager: AppWidgetManager
    val clipboardManager: ClipboardManager
    val analytics: Analytics
}
