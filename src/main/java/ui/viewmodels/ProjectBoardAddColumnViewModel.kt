/*
 * Holds the state for adding or editing a board column and turns commands sent on an unbounded
 * channel into state updates. The init block collects the actions flow in viewModelScope and
 * writes each result into state, pairing each command with the state value current when it
 * arrives. MarkDone, SelectColumn and SetColumnsCount return a copied state, SelectPosition posts
 * a navigation event, and the remaining commands launch column work in viewModelScope and return
 * the state unchanged. The command stream does not wait for that launched work to finish.
 */
package ui.viewmodels

import androidx.lifecycle.viewModelScope
import app.ui2.BaseViewModel
import data.model.ProjectColumnDTO
import usecases.ColumnOrderRepository
import usecases.DateRepository
import usecases.ProjectColumnRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.ui.navigation.OpenChangeColumnOrderBottomDialog

class ProjectBoardAddColumnViewModel(
    internal val projectRepository: DateRepository,
    internal val taskRepository: ProjectColumnRepository,
    internal val columnRepository: ColumnOrderRepository,
) : BaseViewModel() {
    /**
     * column and columnsCount stay null until SelectColumn and SetColumnsCount set them, and
     * MarkDone is the only command that changes isDone and columnOrder.
     */
    data class State(
        val column: ProjectColumnDTO? = null,
        val columnsCount: Int? = null,
        val isDone: Boolean = false,
        val columnOrder: Int = 0,
    )

    sealed class Action {
        class SelectColumn(val column: ProjectColumnDTO?) : Action()
        class LoadBoard(val projectId: String) : Action()
        class DeleteColumn(val projectId: String, val columnId: String?) : Action()
        class SetColumnsCount(val count: Int) : Action()
        class MarkDone(val order: Int) : Action()
        class MoveColumn(val projectId: String, val columnId: String?) : Action()
        class CreateColumn(
            val order: Int,
            val projectId: String,
            val taskId: String?,
            val columnName: String,
        ) : Action() {
            /**
             * This constructor takes the column id second and the order last, then forwards them
             * in primary order, so the id lands in taskId: CreateColumn("p", "c", "Name", 2) gives
             * order 2, projectId "p", taskId "c" and columnName "Name".
             */
            constructor(projectId: String, columnId: String, columnName: String, columnOrder: Int) :
                this(columnOrder, projectId, columnId, columnName)
        }
        class AddColumn(
            val position: Int,
            val projectId: String,
            val columnName: String,
        ) : Action() {
            /**
             * This constructor takes the order last and forwards it as position, so AddColumn("p",
             * "Name", 3) gives position 3, projectId "p" and columnName "Name".
             */
            constructor(projectId: String, columnName: String, columnOrder: Int) :
                this(columnOrder, projectId, columnName)
        }
        /** Opens the order sheet for the column (null while adding one). */
        class SelectPosition(val projectId: String, val columnId: String?) : Action()
    }

    /**
     * With unlimited capacity, send never suspends and trySend never fails for lack of room, and
     * commands are handled one at a time in arrival order.
     */
    val commands = Channel<Action>(Channel.UNLIMITED)

    /**
     * The init collector overwrites this with every state the command mapping emits.
     */
    val state = MutableStateFlow(State())

    /**
     * The getter builds a new flow on each read, and consumeAsFlow allows only one collection, so
     * only init reads it.
     */
    private val actions: Flow<State>
        get() =
            commands
                .consumeAsFlow()
                .map { action ->
                    action to state.value
                }
                .map { (action, state) ->
                    when (action) {
                        is Action.AddColumn -> {
                            // launch returns at once, so this branch emits its state before
                            // addColumn has run.
                            viewModelScope.launch {
                                columnRepository.addColumn(
                                    projectId = action.projectId,
                                    columnName = action.columnName,
                                    position = action.position
                                )
                            }
                            // Because State is a data class, returning the same state makes
                            // distinctUntilChanged drop this emission; the same holds for every
                            // branch that returns state unchanged.
                            state
                        }

                        is Action.CreateColumn -> {
                            viewModelScope.launch {
                                columnRepository.updateColumn(
                                    columnName = action.columnName,
                                    order = action.order,
                                    projectId = action.projectId,
                                    taskId = action.taskId
                                )
                            }
                            state
                        }

                        is Action.DeleteColumn -> {
                            viewModelScope.launch {
                                columnRepository.deleteColumn(
                                    action.columnId,
                                    action.projectId
                                )
                            }
                            state
                        }

                        is Action.MoveColumn -> {
                            viewModelScope.launch {
                                // findColumn turns a null columnId into an empty string before
                                // ColumnLookupCoroutine runs.
                                columnRepository.findColumn(
                                    action.columnId,
                                    action.projectId
                                )
                            }
                            state
                        }

                        is Action.MarkDone -> {
                            // Starting from the default state, MarkDone(4) gives isDone true and
                            // columnOrder 4, and the other fields stay as they were.
                            state.copy(
                                isDone = true,
                                columnOrder = action.order
                            )
                        }

                        is Action.SelectColumn -> {
                            state.copy(
                                column = action.column
                            )
                        }

                        is Action.SetColumnsCount -> {
                            state.copy(
                                columnsCount = action.count
                            )
                        }

                        is Action.SelectPosition -> {
                            // The sheet starts at the column's place, or at the end while adding.
                            navigationEvents.post(OpenChangeColumnOrderBottomDialog(
                                state.column?.sortIndex ?: state.columnsCount ?: 1,
                                action.projectId,
                                action.columnId
                            ))
                            // A selected column's sortIndex is used first; with no column and
                            // columnsCount 5 the sheet opens at 5, and with both null it opens at
                            // 1.
                            state
                        }

                        is Action.LoadBoard -> {
                            viewModelScope.launch {
                                // This branch only delegates to GetColumnCountAction, and of the
                                // commands shown here only SetColumnsCount writes columnsCount.
                                columnRepository.getColumnCount(
                                    action.projectId
                                )
                            }
                            state
                        }
                    }
                }.distinctUntilChanged()
    /*
     * The column work the actions start, each through this model's addColumn, updateColumn,
     * deleteColumn, ColumnLookupCoroutine or GetColumnCountAction (the receiver only names the
     * store the work ends in).
     */
    private suspend fun ColumnOrderRepository.addColumn(projectId: String, columnName: String, position: Int) =
        this@ProjectBoardAddColumnViewModel.addColumn(columnName, position, projectId)

    /**
     * taskId is unwrapped with !!, so a CreateColumn with a null taskId throws inside its launched
     * coroutine rather than in the command stream.
     */
    private suspend fun ColumnOrderRepository.updateColumn(columnName: String, order: Int, projectId: String, taskId: String?) =
        this@ProjectBoardAddColumnViewModel.updateColumn(columnName, order, projectId, taskId!!)

    /**
     * columnId is unwrapped with !!, so a DeleteColumn with a null columnId throws inside its
     * launched coroutine.
     */
    private suspend fun ColumnOrderRepository.deleteColumn(columnId: String?, projectId: String) =
        this@ProjectBoardAddColumnViewModel.deleteColumn(columnId!!, projectId)

    private suspend fun ColumnOrderRepository.findColumn(columnId: String?, projectId: String) =
        ColumnLookupCoroutine(this@ProjectBoardAddColumnViewModel, projectId, columnId.orEmpty())()

    /**
     * Builds a GetColumnCountAction for this model and the project and runs it, with the receiver
     * left unused.
     */
    private suspend fun ColumnOrderRepository.getColumnCount(projectId: String) =
        GetColumnCountAction(this@ProjectBoardAddColumnViewModel, projectId).run()

    /**
     * Collection starts when the model is built, and commands sent before the collector reaches
     * the channel wait there until it does.
     */
    init {
        actions
            .onEach { action: State ->
                state.value = action
            }.launchIn(viewModelScope)
    }
}
