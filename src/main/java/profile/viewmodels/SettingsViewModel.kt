/*
 * Keeps the settings screen state in a single SettingsState flow driven by one loop. Every
 * SettingsAction sent to the effects channel is folded by reduce into a new state, and results
 * equal to the previous state are dropped before publishing. Mail settings come from
 * mailSettingsSource, are mapped to list items off the main thread and re-enter the loop as
 * MailSettingsLoaded. Push toggles and email updates run as coroutines under SettingsErrorHandler.
 * Their outcomes come back as ShowError or PushSettingsLoaded actions, so the push list changes
 * through reduce rather than by writing state directly.
 */
package profile.viewmodels

import account.model.UserInfo
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.AppPrefs
import app.files.StatusRepository
import app.notifications.ProfileSource
import app.notifications.PushSettingsSource
import app.push.items.MailNotificationItem
import app.push.items.NotificationHeaderItem
import app.push.items.PushNotificationItem
import app.push.items.RequiredPermissionItem
import app.preferences.AppPreferences
import app.preferences.AppFlag
import app.ui2.BaseViewModel
import app.ui2.ScreenEffect
import app.views.ListItem
import data.fetch.DataFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.cylara.R

class SettingsViewModel(
    private val profileSource: StatusRepository,
    @JvmField val settingsStore: AppPreferences,
    private val mailSettingsSource: ProfileSource,
    private val pushSettingsSource: PushSettingsSource,
    private val updateUseCase: DataFetcher,
    private val tokenProvider: AppPrefs,
    internal val context: Context
) : BaseViewModel() {
    /**
     * Holds the last email request made with both values. An argument-less UpdateEmailSetting
     * repeats it, and nothing is sent before one has been stored.
     */
    private var pendingEmail: String? = null
    private var pendingEnabled: Boolean? = null
    val profile: LiveData<UserInfo?> = profileSource.getStatusLiveData()
    val badgeCount = MutableLiveData(settingsStore.darkThemeMode)
    /**
     * badgeCountLive, theme and mutableTheme all hold this same object, so a value set through any
     * of them reaches observers of all four.
     */
    val badgeCountLive = badgeCount

    /** The chosen night mode (badgeCount under the names the theme sheet uses). */
    @JvmField val theme: LiveData<Int> = badgeCount
    @JvmField val mutableTheme: MutableLiveData<Int> = badgeCount

    /**
     * Inputs to reduce: user intents plus results fed back from the mail loader, ReduceJob and the
     * error handler.
     */
    sealed class SettingsAction {
        data class UpdateEmailSetting(val email: String? = null, val enabled: Boolean? = null) : SettingsAction()
        data class TogglePushSetting(val id: String, val enabled: Boolean) : SettingsAction()
        data class SetPreference(val enabled: Boolean) : SettingsAction()
        object RefreshSettings : SettingsAction()
        data class ShowError(val message: String) : SettingsAction()
        data class MailSettingsLoaded(val mailSettings: List<ListItem>) : SettingsAction()
        data class SetNotificationsEnabled(val enabled: Boolean) : SettingsAction()
        data class PushSettingsLoaded(val pushNotifications: ArrayList<ListItem>) : SettingsAction()
    }

    /**
     * Immutable snapshot; as a data class, equal snapshots are filtered out by
     * distinctUntilChanged.
     */
    data class SettingsState(
        val isNotificationEnabled: Boolean = false,
        val mailSettings: List<ListItem> = emptyList(),
        val pushNotifications: List<ListItem> = emptyList(),
        val taskNameMultiplyString: Boolean = false
    )

    sealed class SettingsEffect : ScreenEffect {
        data class ShowMessage(val message: String) : SettingsEffect()
    }

    /**
     * Unlimited capacity means trySend from the handler, the mail loader and ReduceJob enqueues
     * without suspending.
     */
    @JvmField internal val effects = Channel<SettingsAction>(Channel.UNLIMITED)
    val state = MutableStateFlow(SettingsState())

    private val errorHandler = SettingsErrorHandler(this)

    init {
        // Actions are reduced one at a time in arrival order, so each reduce sees the state left
        // by the previous one. Because reducing happens inside map, reduce's side effects run even
        // when the state ends up unchanged.
        effects.receiveAsFlow()
            .map { reduce(state.value, it) }
            .distinctUntilChanged()
            .onEach {
                state.value = it
            }
            .launchIn(viewModelScope)

        // For example, two mail settings become three items: the email header, then one
        // MailNotificationItem per setting carrying its id, name and active flag.
        mailSettingsSource.get()
            .map { mailSettings ->
                val mailSettingsItem = mailSettings.map {
                    MailNotificationItem(
                        it.id,
                        it.name,
                        it.active
                    )
                }
                listOf<ListItem>(
                    NotificationHeaderItem(typeNameRes = R.string.notification_email)
                ) + mailSettingsItem
            }
            .flowOn(Dispatchers.Default)
            .onEach {
                effects.trySend(SettingsAction.MailSettingsLoaded(it))
            }
            .launchIn(viewModelScope)
    }

    /**
     * Computes the next state from one action. Some branches also launch coroutines or write to
     * settingsStore, so calling it is not free of effects. copy is returned unchanged for branches
     * that touch no state.
     */
    private fun reduce(state: SettingsState, value: SettingsAction): SettingsState {
        var copy = state
        when (value) {
            SettingsAction.RefreshSettings -> {
                // Rebuilt from all stored flags, with isPushEnabled taken from the current master
                // switch and loading off. Unlike buildPushSettings, this branch adds no header
                // item.
                val pushItems = settingsStore.getAllFlags().map {
                    PushNotificationItem(it.first.pushId, it.first.title, it.second, copy.isNotificationEnabled, false)
                }
                copy = copy.copy(
                    pushNotifications = pushItems,
                    taskNameMultiplyString = settingsStore.isTaskNameMulty
                )
            }
            is SettingsAction.MailSettingsLoaded -> copy = copy.copy(mailSettings = value.mailSettings)
            is SettingsAction.SetNotificationsEnabled -> {
                val newNotifications = buildPushSettings(null, copy.pushNotifications, value.enabled)

                copy = copy.copy(
                    isNotificationEnabled = value.enabled,
                    pushNotifications = newNotifications
                )
            }
            is SettingsAction.PushSettingsLoaded -> {
                copy = copy.copy(pushNotifications = value.pushNotifications)
            }
            is SettingsAction.TogglePushSetting -> {
                // The toggled item is marked loading at once; ReduceJob's later PushSettingsLoaded
                // clears it.
                val newNotifications = buildPushSettings(value.id, copy.pushNotifications, copy.isNotificationEnabled)

                // Launched rather than awaited so reduce stays synchronous; exceptions in it reach
                // errorHandler, which sends ShowError.
                viewModelScope.launch(errorHandler) {
                    ReduceJob(newNotifications, value)
                }

                copy = copy.copy(pushNotifications = newNotifications)
            }
            is SettingsAction.UpdateEmailSetting -> {
                if (value.email == null && value.enabled == null) {
                    // Without arguments the last request is repeated
                    val email = pendingEmail
                    val enabled = pendingEnabled
                    if (email != null && enabled != null) {
                        viewModelScope.launch(errorHandler) { pushSettingsSource.fetch(email, enabled) }
                    }
                } else {
                    // A non-empty request is stored before sending, so a later empty
                    // UpdateEmailSetting can retry it.
                    val email = value.email!!
                    val enabled = value.enabled!!
                    pendingEmail = email
                    pendingEnabled = enabled
                    viewModelScope.launch(errorHandler) { pushSettingsSource.fetch(email, enabled) }
                }
            }
            is SettingsAction.ShowError -> {
                // Every loading flag is cleared so the list leaves its in-progress state after an
                // error; isSubscribed is left as it was.
                sideEffectEvents.setValue(SettingsEffect.ShowMessage(value.message))
                val disOnProgress = copy.pushNotifications.map {
                    if (it is PushNotificationItem) it.copy(isLoading = false) else it
                }
                copy = copy.copy(pushNotifications = disOnProgress)
            }
            is SettingsAction.SetPreference -> settingsStore.isTaskNameMulty = value.enabled
        }
        return copy
    }

    private suspend fun ReduceJob(
        newNotifications: ArrayList<ListItem>,
        action: SettingsAction.TogglePushSetting,
    ) {
        // Sends the full subscription set, not only the changed item. Each push item keeps its
        // isSubscribed except the toggled one, which takes the requested value. For example, with
        // a=true and b=false and a toggled off, the request carries (a,false),(b,false).
        val result = updateUseCase.fetch(tokenProvider.getToken(), newNotifications
            .filterIsInstance<PushNotificationItem>()
            .map { pushItem ->
                if (action.id == pushItem.name) {
                    Pair(action.id, action.enabled)
                } else {
                    Pair(pushItem.name, pushItem.isSubscribed)
                }
            })
        if (result.success) {
            // Persisting the flag lets a later RefreshSettings reproduce the new value.
            settingsStore.setBooleanFlag(AppFlag.values().first { it.pushId == action.id }, action.enabled)
        } else {
            effects.trySend(SettingsAction.ShowError(result.message))
        }
        // The list is rebuilt from the current state. On failure the item is set to the
        // opposite of the requested value, and loading is cleared either way.
        val updated = state.value.pushNotifications.map {
            if (it is PushNotificationItem && it.name == action.id)
                it.copy(isSubscribed = if (result.success) action.enabled else !action.enabled, isLoading = false)
            else it
        }
        effects.trySend(SettingsAction.PushSettingsLoaded(ArrayList(updated)))
    }

    private companion object {
        /**
         * Returns a push header followed by copies of the PushNotificationItems only; when
         * disabled, a RequiredPermissionItem sits between them. Each item gets isPushEnabled set
         * to isEnabled, and the item named action is also marked loading while the others keep
         * their flag. Other items, including an earlier header, are dropped, so repeated calls do
         * not stack headers.
         */
        private fun buildPushSettings(
            action: String?,
            pushNotifications: List<ListItem>,
            isEnabled: Boolean
        ): ArrayList<ListItem> {

            val ArrayList: ArrayList<ListItem> = arrayListOf()
            val addResults: ArrayList<ListItem> = arrayListOf()
            if (isEnabled) {
                ArrayList.addAll(pushNotifications
                    .filterIsInstance<PushNotificationItem>()
                    .map {
                        if (it.name == action) it.copy(
                            isPushEnabled = isEnabled,
                            isLoading = action == it.name
                        ) else {
                            it.copy(isPushEnabled = isEnabled)
                        }
                    })
                addResults.add(NotificationHeaderItem( typeNameRes = R.string.notification_push))
                addResults.addAll(ArrayList)
            } else {
                ArrayList.addAll(pushNotifications
                    .filterIsInstance<PushNotificationItem>()
                    .map {
                        if (it.name == action) it.copy(
                            isPushEnabled = isEnabled,
                            isLoading = action == it.name
                        ) else {
                            it.copy(isPushEnabled = isEnabled)
                        }
                    })

                addResults.add(NotificationHeaderItem( typeNameRes = R.string.notification_push))
                addResults.add(RequiredPermissionItem())
                addResults.addAll(ArrayList)
            }
            return addResults
        }
    }
}
