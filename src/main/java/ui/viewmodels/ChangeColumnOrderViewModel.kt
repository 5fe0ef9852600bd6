/*
 * Keeps the column-order sheet's state in a StateFlow and turns its requests into column fetches.
 * Load actions sent to the actions channel are read in init and passed to getColumns. Events sent
 * to eventChannelColumns are folded by ColumnsStateFlow into a State, and each distinct State is
 * written to columnsStateFlow. Both collections start in init and run in viewModelScope, so they
 * end when that scope is cancelled.
 */
package ui.viewmodels

import androidx.lifecycle.viewModelScope
import usecases.DateRepository
import app.ui.items.ProjectStatusItem
import app.ui2.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ChangeColumnOrderViewModel(
    internal val projectRepository: DateRepository,
) : BaseViewModel() {

    data class State(
        val columns: List<ProjectStatusItem>? = null
    ) {
        /**
         * Alias of columns; it is null until a ColumnsLoadedEvent arrives.
         */
        val items get() = columns
    }

    sealed class Action {
        /**
         * Its fields go to getColumns in the order columnId, projectId, currentSortIndex, which is
         * not the order they are declared in.
         */
        class Load(val currentSortIndex: Int, val projectId: String, val columnId: String?) : Action()
    }

    /** The sheet's requests. */
    val actions = Channel<Action>(Channel.UNLIMITED)


    sealed class ColumnsEvent {
        class ColumnsLoadedEvent(
            val columns: List<ProjectStatusItem>
        ) : ColumnsEvent()

        class ColumnMoveEvent(
            val projectId: String,
            val columnId: String,
            val position: Int
        ) : ColumnsEvent()
    }

    /**
     * Unlimited capacity means trySend from non-suspending code never fails for lack of room;
     * receiveAsFlow hands each event to just one collector.
     */
    internal val eventChannelColumns = Channel<ColumnsEvent>(Channel.UNLIMITED)
    val columnsStateFlow = MutableStateFlow(State())

    init {
        // distinctUntilChanged compares States by data-class equality, so a ColumnMoveEvent, which
        // re-emits the unchanged state, writes nothing new to columnsStateFlow.
        ColumnsStateFlow(eventChannelColumns.receiveAsFlow())
            .distinctUntilChanged()
            .onEach { columnsStateFlow.value = it }
            .launchIn(viewModelScope)
        actions.receiveAsFlow()
            .onEach { if (it is Action.Load) getColumns(it.columnId, it.projectId, it.currentSortIndex) }
            .launchIn(viewModelScope)
    }

    private inner class ColumnsStateFlow(private val upstream: Flow<ColumnsEvent>) :
        Flow<State> {

        override suspend fun collect(collector: FlowCollector<State>) {
            upstream.collect(
                ColumnsStateCollector(collector)
            )
        }

        private inner class ColumnsStateCollector(
            private val collector: FlowCollector<State>
        ) : FlowCollector<ColumnsEvent> {
            override suspend fun emit(event: ColumnsEvent) {
                // Starts from the published state; a ColumnsLoadedEvent replaces it with a fresh
                // State that holds only the new list.
                var state = columnsStateFlow.value
                when (event) {
                    is ColumnsEvent.ColumnsLoadedEvent -> {
                        state = State(columns = event.columns)
                    }
                    is ColumnsEvent.ColumnMoveEvent -> {
                        // Launched in its own coroutine so a slow fetch does not hold up later
                        // events; the move position is passed in the sort-index argument.
                        viewModelScope.launch {
                            getColumns(
                                event.columnId,
                                event.projectId,
                                event.position
                            )
                        }
                    }
                }
                collector.emit(state)
            }
        }
    }
}
