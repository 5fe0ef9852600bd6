package ui.viewmodels

import androidx.lifecycle.viewModelScope
import app.files.UpdatesRepository
import app.ui2.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import app.ui.navigation.OpenPremiumDirections
import app.ui2.ScreenEffect
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class BlockTrackerDialogViewModel(internal val repository: UpdatesRepository) : BaseViewModel() {
    /**
     * UNLIMITED capacity means sending an action never suspends the caller.
     */
    internal val events = Channel<DialogAction>(Channel.UNLIMITED)
    private val stateFlow = MutableStateFlow(State())
    var query: String = ""

    data class State(val hadTrial: Boolean = false)

    sealed class DialogAction {
        object Dismiss : DialogAction()
        class SetHadTrial(val hadTrial: Boolean) : DialogAction()
    }

    /**
     * Actions are reduced one at a time, in arrival order.
     */
    init {
        // Reduces each incoming action to a new state and publishes it.
        viewModelScope.launch {
            events.receiveAsFlow().map { action ->
                var current = stateFlow.value
                when (action) {
                    is DialogAction.SetHadTrial -> current = current.copy(hadTrial = action.hadTrial)
                    // Dismiss runs in its own coroutine, so the reducer is not blocked, and it
                    // leaves the state unchanged.
                    DialogAction.Dismiss -> viewModelScope.launch { dismissBlockTracker() }
                }
                current
            }.distinctUntilChanged().collect { newState ->
                stateFlow.value = newState
            }
        }
    }

    sealed class Action {
        object Opened : Action()
    }

    /** The effect that closes the dialog. */
    object Dismissed : ScreenEffect

    /**
     * One buffered slot lets the screen's tryEmit succeed before the collector below is ready.
     */
    val actions = MutableSharedFlow<Action>(extraBufferCapacity = 1)
    val state: StateFlow<State> = stateFlow

    init {
        // Opening the dialog reads the user's premium state (TrialInfoCoroutine): the offer
        // depends on a past trial.
        viewModelScope.launch {
            actions.collect { action ->
                when (action) {
                    Action.Opened -> TrialInfoCoroutine(this@BlockTrackerDialogViewModel)()
                }
            }
        }
    }

    /**
     * Opens the premium screen; the navigation pops this dialog on its way there.
     */
    fun onGetPremiumClick() {
        navigationEvents.setValue(OpenPremiumDirections())
    }

    private suspend fun dismissBlockTracker() {
        effectChannel.send(Dismissed)
    }
}
