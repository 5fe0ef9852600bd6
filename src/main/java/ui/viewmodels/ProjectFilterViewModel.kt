/*
 * Turns filter and search actions into view state and one-off effects. Actions sent to
 * searchEvents are read one at a time, and each becomes the next State, built from the current
 * value of state, plus an effect on effectChannel. Only states that differ from the last one
 * emitted are written back to state. Effects are shared through effectFlow, which events exposes
 * to the project views.
 */
package ui.viewmodels

import androidx.lifecycle.viewModelScope
import app.ui2.BaseViewModel
import app.ui2.ScreenEffect
import data.model.TaskFilterDTO
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class ProjectFilterViewModel : BaseViewModel() {

    data class State(val isSearching: Boolean = false, val filter: TaskFilterDTO = TaskFilterDTO(null, null, null))

    sealed class Action {
        object StartSearch : Action()
        object StopSearch : Action()
        class SetSearching(val isSearching: Boolean) : Action()
        object Refresh : Action()
        object ResetFilter : Action()
        class ApplyFilter(val filterDTO: TaskFilterDTO) : Action()
    }

    val searchQuery = MutableStateFlow("")
    /**
     * Unlimited capacity, so sending an action never suspends and is not refused while the channel
     * is open.
     */
    val searchEvents = Channel<Action>(Channel.UNLIMITED)

    val state = MutableStateFlow(State())

    /** The filter's effects as the project views collect them. */
    val events get() = effectFlow

    override val effectFlow: Flow<ScreenEffect>
    init {
        // Starts collecting at once with no replay, so an effect produced while nothing collects
        // effectFlow is not delivered later.
        effectFlow = effectChannel.receiveAsFlow()
            .shareIn(viewModelScope, SharingStarted.Eagerly)

        // Data class equality drops repeats: SetSearching and Refresh leave the state unchanged,
        // yet their effects are still sent.
        val viewState = FilterStateFlow(searchEvents.receiveAsFlow())
            .distinctUntilChanged()

        viewModelScope.launch {
            viewState.collect {
                // This runs in the same coroutine as the collector's emit, so the next action
                // reads the state just written.
                state.value = it
            }
        }
    }

    // Maps each incoming action to the next state, sending the matching effect on the way
    private inner class FilterStateFlow(val source: Flow<Action>) : Flow<State> {
        override suspend fun collect(collector: FlowCollector<State>) {
            source.collect(FilterStateCollector(collector))
        }
    }

    private inner class FilterStateCollector(val collector: FlowCollector<State>) : FlowCollector<Action>  {
        override suspend fun emit(value: Action) {
            // The base for every transition, so the actions depend on the order they are sent in.
            val s = state.value
            val result = when(value) {
                Action.StartSearch -> {
                    effectChannel.trySend(SharedInstanceHolder2)

                    s.copy(isSearching = true)
                }
                is Action.SetSearching -> {
                    effectChannel.trySend(SyncFlag(value.isSearching))

                    s
                }
                Action.StopSearch -> {
                    effectChannel.trySend(SharedInstanceHolder3)

                    s.copy(isSearching = false)
                }
                is Action.ApplyFilter -> {
                    effectChannel.trySend(TaskFilterAdapter(value.filterDTO))

                    s.copy(filter = value.filterDTO)
                }
                Action.ResetFilter -> {
                    // Same empty filter that State starts with.
                    val updatedFilter = TaskFilterDTO(null, null, null)
                    effectChannel.trySend(TaskFilterAdapter(updatedFilter))

                    s.copy(filter = updatedFilter)
                }
                Action.Refresh -> {
                    effectChannel.trySend(DefaultState)

                    s
                }
            }

            collector.emit(result)
        }
    }
}
