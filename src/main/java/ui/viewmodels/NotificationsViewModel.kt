/*
 * Turns a stream of notification records into the list state shown on screen, and routes user
 * actions to reading, marking-read and deleting coroutines. All changes to state pass through one
 * reducer that reads from the intents channel. That channel is fed by three sources: the
 * preferences channel, the sorted and enriched item stream, and the screen itself. The reducer
 * also reports through effectChannel whether any unread item exists. The events shared flow is
 * separate: it either asks for a refresh or logs an analytics event.
 */
package ui.viewmodels

import analytics.Analytics
import androidx.lifecycle.viewModelScope
import app.database2.GetProjectTaskUseCase
import app.database2.ProjectBoardRepository
import app.database2.ProjectDataSource
import app.database2.ProjectRepository2
import app.database2.ProjectRowRepository
import app.project.model.NotificationDto
import app.ui.items.EmptyNotificationsItem
import app.ui.items.NotificationItem
import app.ui2.BaseViewModel
import app.ui2.ScreenEffect
import app.util.AppUtils
import app.views.ListItem
import datasource.LinkRemoteSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import app.preferences.Preferences
import java.util.Locale

class NotificationsViewModel(
    private val notificationRepository: ProjectDataSource,
    private val userRepository: GetProjectTaskUseCase,
    internal val notificationSource: ProjectRepository2,
    internal val settingsStore: ProjectBoardRepository,
    internal val sessionStore: ProjectRowRepository,
    internal val networkMonitor: LinkRemoteSource,
    private val refreshRequests: Channel<Unit>,
    private val preferencesChannel: Channel<Preferences>,
    internal val analytics: Analytics,
) : BaseViewModel() {

    var isRefreshing = false

    /** Whether the list has unread notifications, as the screen last learnt it (its read-all menu). */
    var initialized = false

    /**
     * Unlimited capacity means trySend from the forwarding flows and from the screen only fails
     * once the channel is closed, never because it is full.
     */
    val intents = Channel<ViewIntent>(Channel.UNLIMITED)
    val state = MutableStateFlow(State())
    /**
     * This has no replay and no buffer, so emit suspends until the collector started in init takes
     * the event.
     */
    val events = MutableSharedFlow<UiEvent>()
    
    init {
        preferencesChannel.receiveAsFlow().onEach { intents.trySend(ViewIntent.StateChanged(it)) }
            .launchIn(viewModelScope)
            
        // This asks for a first load without suspending init. The result of trySend is ignored, so
        // the request is dropped if refreshRequests has no room.
        refreshRequests.trySend(Unit)
            
        // consumeAsFlow allows a single collector, so this reducer is the only reader of intents.
        // Because it writes state.value after each intent in turn, the next reduce starts from
        // that result.
        intents.consumeAsFlow()
            .reduce()
            .onEach { state.value = it }
            .launchIn(viewModelScope)
            
        // Sorting and the project and task lookups run on Dispatchers.Default. The result comes
        // back as an intent, so state is written only by the reducer.
        notificationSource.items()
            .mapItems()
            .flowOn(Dispatchers.Default)
            .onEach { intents.trySend(ViewIntent.ItemsLoaded(it)) }
            .launchIn(viewModelScope)
            
        events.asSharedFlow()
            .onEach {
                when (it) {
                    is UiEvent.RefreshEvent -> viewModelScope.launch {
                        refresh()
                    }
                    is UiEvent.DeleteEvent -> analytics.logEvent("Delete Notification", null)
                    is UiEvent.ReadAllEvent -> analytics.logEvent("Read All Notifications", null)
                    is UiEvent.ReadEvent -> analytics.logEvent("Read Notification", null)
                }
            }.launchIn(viewModelScope)
    }
    
    private suspend fun refresh() {
        refreshRequests.send(Unit)
    }

    private suspend fun readAll() {
        markReadAllNotifications(this)
    }

    private suspend fun read(notificationId: String) {
        markNotificationRead(this, notificationId)
    }

    private suspend fun delete(notificationId: String) {
        deleteNotification(this, notificationId)
    }
    
    /**
     * Each notification is paired with the name of its project and its task, looked up by id. An
     * item whose id is null, or whose lookup finds nothing, gets a null name.
     */
    private fun Flow<List<NotificationDto>>.mapItems(): Flow<List<NotificationItem>> = map { notifications ->
        notifications.sortedWith(NotificationOrder).map { notification ->
            val project = notification.projectId?.let { notificationRepository[it] }
            val task = notification.taskId?.let { userRepository.getTask(it) }
            NotificationItem(
                notification.notificationId,
                notification.formatTime() ?: "",
                notification.projectId,
                project?.name,
                notification.taskId,
                task?.name,
                notification.link,
                notification.description,
                notification.isRead,
            )
        }
    }

    // Time only for today, day and month for this year, full date otherwise
    private fun NotificationDto.formatTime(): String? {
        val dateTime = AppUtils.toLocalDateTime(createDateTime) ?: return null
        val date = dateTime.toLocalDate()
        val today = LocalDateTime.now(ZoneId.systemDefault()).toLocalDate()
        // Only the Russian language gets full Russian month names. Every other locale falls back
        // to English short month names.
        val russian = Locale.getDefault().language == "ru"
        return when {
            // For example, a notification created today at 09:05 shows only "09:05". The same time
            // earlier this year adds the day and month, and any other year also appends the year.
            date.isEqual(today) -> DateTimeFormatter.ofPattern("HH:mm").format(dateTime)
            date.year == today.year -> (if (russian) {
                DateTimeFormatter.ofPattern("HH:mm, dd MMMM", Locale("ru"))
            } else {
                DateTimeFormatter.ofPattern("HH:mm, dd MMM", Locale("en"))
            }).format(dateTime)
            else -> (if (russian) {
                DateTimeFormatter.ofPattern("HH:mm, dd MMMM, yyyy", Locale("ru"))
            } else {
                DateTimeFormatter.ofPattern("HH:mm, dd MMM, yyyy", Locale("en"))
            }).format(dateTime)
        }
    }
    
    private fun Flow<ViewIntent>.reduce(): Flow<State> = map {
        // Intents that change nothing return this value untouched.
        var _state = state.value
        when (it) {
            // Read, read-all and delete only start background work. Any new list then arrives
            // later as an ItemsLoaded intent.
            ViewIntent.ReadAllIntent -> viewModelScope.launch { readAll() }
            is ViewIntent.ReadIntent -> viewModelScope.launch { read(it.notificationId) }
            is ViewIntent.DeleteIntent -> viewModelScope.launch { delete(it.notificationId) }
            is ViewIntent.ItemsLoaded -> {
                if (it.items.isEmpty()) {
                    effectChannel.trySend(ViewEffect.UnreadStateEffect(false))
                    // An empty list is replaced by one placeholder item, and the screen is told
                    // nothing is unread.
                    _state = _state.copy(items = listOf(EmptyNotificationsItem()))
                } else {
                    // For example, with three read items and one unread one, this list has one
                    // entry, so hasUnread is true.
                    val unread = it.items.filterIsInstance<NotificationItem>().filter { n -> !n.read }
                    effectChannel.trySend(ViewEffect.UnreadStateEffect(unread.isNotEmpty()))
                    _state = _state.copy(items = it.items)
                }
            }
            is ViewIntent.StateChanged -> _state = _state.copy(loading = it.state is Preferences.Started)
        }
        
        _state
    }
    
    /**
     * These are inputs to the reducer. Some rewrite state, others only launch work.
     */
    sealed class ViewIntent {
        class ReadIntent(val notificationId: String) : ViewIntent()
        class DeleteIntent(val notificationId: String) : ViewIntent()
        object ReadAllIntent : ViewIntent()
        class ItemsLoaded(val items: List<ListItem>) : ViewIntent()
        class StateChanged(val state: Preferences) : ViewIntent()
    }
    
    data class State(
        val loading: Boolean = false,
        val items: List<ListItem> = emptyList(),
    )
    
    /**
     * Except for RefreshEvent, which asks for a reload, these only choose which analytics event
     * name is logged.
     */
    sealed class UiEvent {
        object RefreshEvent : UiEvent()
        object ReadEvent : UiEvent()
        object ReadAllEvent : UiEvent()
        object DeleteEvent : UiEvent()
    }
    
    sealed class ViewEffect : ScreenEffect {
        class UnreadStateEffect(val hasUnread: Boolean) : ViewEffect()
    }

    // Unread first, then newest first
    object NotificationOrder : Comparator<NotificationDto> {
        /**
         * An unread notification always sorts before a read one, whatever its time. Two
         * notifications with the same read flag are compared with their arguments swapped, so the
         * later createDateTime comes first.
         */
        override fun compare(o1: NotificationDto, o2: NotificationDto): Int = when {
            o1.isRead && !o2.isRead -> 1
            !o1.isRead && o2.isRead -> -1
            else -> compareValues(o2.createDateTime, o1.createDateTime)
        }
    }
}
