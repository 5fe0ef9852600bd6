/*
 * Drives the main screen's loading flag by reducing events from an unbounded channel into State
 * values and publishing each distinct one to state. Some events also launch work in viewModelScope
 * or send one-shot messages through effectChannel and syncChannel. Construction queues a
 * RefreshEvent, so the auth observer runs as soon as the view model exists.
 */
package ui.viewmodels

import account.DeleteAccountUseCase
import androidx.lifecycle.viewModelScope
import app.files.ConfigRepository
import app.files.StatusRepository
import app.repository.PremiumStatusSource
import app.ui2.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import resources.StringProvider
import sync.response.SyncDBResponseBody
import usecases.CalendarRepository
import usecases.RecentProjectsUseCase
import usecases.TokenRepository

class MainViewModel(
    internal val profileInteractor: ConfigRepository,
    internal val getProjectsTasksUseCase: CalendarRepository,
    internal val getUserInfoUseCase: StatusRepository,
    internal val recentProjectsUseCase: RecentProjectsUseCase,
    internal val clearDatabaseUseCase: TokenRepository,
    private val syncDBUseCase: PremiumStatusSource,
    private val syncChannel: Channel<Unit>,
    internal val deleteAccountUseCase: DeleteAccountUseCase,
    internal val stringResources: StringProvider
) : BaseViewModel() {
    sealed class Event {
        object ShowLoadingEvent : Event()
        object ShowLoadingEventALt2 : Event()
        object ReloadEvent : Event()
        object RefreshEvent : Event()
        object SyncDatabaseEvent : Event()
        class ShowErrorEvent(val message: String) : Event()
        object LogoutEvent : Event()
        object ClearDatabaseEvent : Event()
    }

    data class State(
        val isLoading: Boolean = false
    )

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> get() = _state
    internal val selectedIndex = -1
    /**
     * With UNLIMITED capacity, trySend does not fail for lack of room, so callers can post events
     * without suspending.
     */
    internal val refreshEvents = Channel<Event>(Channel.UNLIMITED)

    init {
        // Each event is reduced to the next loading state, which is then published
        refreshEvents.receiveAsFlow()
            .map { event ->
                val state = _state.value
                when (event) {
                    // ClearDatabaseEvent, ShowErrorEvent and LogoutEvent all end loading, and the
                    // last two also send a one-shot effect.
                    Event.ClearDatabaseEvent -> {
                        State(false)
                    }

                    is Event.ShowErrorEvent -> {
                        effectChannel.trySend(UserMessage(event.message))
                        State(false)
                    }

                    Event.LogoutEvent -> {
                        effectChannel.trySend(NoOpCallbackOne)
                        State(false)
                    }

                    // This asks the sync consumer to run and leaves the state as it is.
                    Event.ReloadEvent -> {
                        syncChannel.trySend(Unit)
                        state
                    }

                    // The launched work runs apart from the reducer, so loading turns on at once:
                    // false becomes State(true) before logoutContinuation finishes.
                    Event.ShowLoadingEventALt2 -> {
                        viewModelScope.launch {
                            logoutContinuation()
                        }
                        State(true)
                    }

                    Event.ShowLoadingEvent -> {
                        viewModelScope.launch {
                            performAccountDeletion()
                        }
                        State(true)
                    }

                    // The auth observer starts without any change to the state, and
                    // distinctUntilChanged then drops the repeated value.
                    Event.RefreshEvent -> {
                        viewModelScope.launch {
                            AuthStateObserverCoroutine(this@MainViewModel)()
                        }
                        state
                    }

                    // This sets isLoading without starting any work here, and a later
                    // ClearDatabaseEvent, ShowErrorEvent or LogoutEvent clears it.
                    Event.SyncDatabaseEvent -> {
                        state.copy(
                            isLoading = true
                        )
                    }
                }
            }
            .distinctUntilChanged()
            .onEach { _state.value = it }
            .launchIn(viewModelScope)
        // The event is queued during construction, so RefreshEvent is the first event the reducer
        // sees.
        refreshEvents.trySend(Event.RefreshEvent)
    }

    /**
     * The premium status is fetched once, when this suspend function is called, and the returned
     * flow emits that same body to each collector.
     */
    suspend fun performDbUpload(): Flow<SyncDBResponseBody> {
        val responseBody = syncDBUseCase.fetchPremiumStatus()
        return flow { emit(responseBody) }
    }
}
