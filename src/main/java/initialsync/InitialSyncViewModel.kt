/*
 * Runs the first data sync as one coroutine in viewModelScope, loading profile, user, settings and
 * sync data strictly in that order. Before each step it publishes a progress message through
 * uiState. An exception from any step stops the sequence and reaches exceptionHandler, which logs
 * it, stamps the sync time and publishes an error state. On success it stamps the sync time, sends
 * a sync event, tags Crashlytics with the profile's id and email, then publishes a done state.
 */
package initialsync

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.SendChannel
import logging.ErrorLogger
import app.preferences.AppPreferences
import app.preferences.Preferences
import app.repository.ProfileSource
import app.repository.SettingsSource
import app.repository.SyncSource
import app.repository.UserSource
import app.ui2.BaseViewModel
import app.util.AppUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.firebase.crashlytics.FirebaseCrashlytics
import repository.AccountStore
import ru.cylara.R

class InitialSyncViewModel(
    private val profileRepo: ProfileSource,
    private val usersRepo: UserSource,
    private val projectsRepo: SettingsSource,
    private val tasksRepo: SyncSource,
    private val lastSyncTime: AppPreferences,
    private val sessionStore: AccountStore,
    private val analyticsEvents: SendChannel<Preferences>
) : BaseViewModel() {

    /**
     * A message of 0 means no string resource is set, as in the error state. Only the final
     * success state has done set to true.
     */
    class SyncState(
        @param:StringRes val message: Int = 0,
        val messageArgs: Array<String> = emptyArray(),
        val error: Throwable? = null,
        val done: Boolean = false
    )

    private val _state = MutableLiveData<SyncState>()
    val uiState: LiveData<SyncState> = _state

    /**
     * Stamps lastSyncTime on failure as well as on success.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        ErrorLogger.log(exception)
        lastSyncTime.lastSyncTime = AppUtils.currentMillis()
        _state.value = SyncState(error = exception)
    }

    fun syncData() {
        // Each call launches a new coroutine, and nothing here cancels one that is already
        // running.
        viewModelScope.launch(exceptionHandler) {
            _state.value = SyncState(message = R.string.loading_profile)
            // The account store is emptied on the IO dispatcher before any fetch starts.
            withContext(Dispatchers.IO) { sessionStore.clear() }
            val profile = profileRepo.fetchProfile()

            _state.value = SyncState(message = R.string.loading_users)
            usersRepo.fetchUser()

            _state.value = SyncState(message = R.string.loading_projects)
            projectsRepo.fetchSettings()

            _state.value = SyncState(message = R.string.loading_tasks)
            tasksRepo.fetchSync()

            lastSyncTime.lastSyncTime = AppUtils.currentMillis()
            // send suspends until the channel accepts the event. If it throws, the handler's error
            // path runs and done is never published.
            analyticsEvents.send(Preferences.SyncEvent())
            FirebaseCrashlytics.getInstance().apply {
                setUserId(profile.userId.toString())
                log(profile.email)
            }

            _state.value = SyncState(message = R.string.ready, done = true)
        }
    }
}
