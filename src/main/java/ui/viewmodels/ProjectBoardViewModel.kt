/*
 * Drives a project board screen. UI callbacks send Action values into an unbounded channel, and a
 * single collector turns each one, in arrival order, into a new copy of State that becomes the
 * StateFlow value. Each step starts from the current state value, so every action sees the result
 * of the one before it. Actions that need I/O launch a coroutine in viewModelScope and return at
 * once, and some queue follow-up actions on the same channel. Board loading runs as one
 * cancellable job that is replaced on every new load, and a second pipeline debounces task-update
 * maps pushed into tasksFlow before handing them on.
 */
package ui.viewmodels

import androidx.lifecycle.viewModelScope
import app.deeplink.CompletenessResult
import app.deeplink.TasksCompletenessChecker
import app.di.TaskFilter
import app.project.model.ProjectFullInfoTaskDto
import app.ui.items.TaskDetailsItem
import app.ui.navigation.toProjectTaskDto
import app.ui2.BaseViewModel
import data.model.ProjectColumnDTO
import data.model.BoardTaskUpdate
import data.model.ProjectTaskDTO
import data.model.TaskFilterDTO
import data.model.TaskOrder
import datasource.CommentRemoteSource
import datasource.SessionRemoteSource
import usecases.BoardRepository
import domain.CalendarRepository
import domain.ChangeProjectTaskUseCase
import usecases.ProjectColumnRepository
import usecases.DashboardRepository
import usecases.DateRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import app.preferences.AppPreferences
import app.preferences.Preferences

/**
 * Holds the dependencies and board fields that the reducer and its launched functions read. Those
 * functions receive this instance as an argument, which is why many members are internal rather
 * than private.
 */
class ProjectBoardViewModel(
    private val getProjectsTasksUseCase: CalendarRepository,
    private val getUsersUseCase: BoardRepository,
    private val getProjectDetailsUseCase: DashboardRepository,
    private val getProjectColumnsUseCase: DateRepository,
    internal val createProjectColumnsUseCase: ProjectColumnRepository,
    internal val changeProjectTaskUseCase: ChangeProjectTaskUseCase,
    internal val saveTaskDiffUseCase: CommentRemoteSource,
    internal val syncOrdersUseCase: SessionRemoteSource,
    internal val tasksCompletenessChecker: TasksCompletenessChecker,
    internal val appPrefs: AppPreferences,
    private val syncChannel: Channel<Unit>,
    internal val syncStateChannel: Channel<Preferences>,
    private val taskFilterDelegate: TaskFilter
) : BaseViewModel() {

    /**
     * Map of task updates keyed by string. ConcurrentHashMap lets coroutines on different threads
     * read and write it without extra locking.
     */
    internal val tasksCache = ConcurrentHashMap<String, BoardTaskUpdate>()

    /**
     * Latest map of task updates, debounced in init. With updates at 0, 300 and 600 ms and none
     * after, only the 600 ms map is passed on, at about 1400 ms.
     */
    internal val tasksFlow =
        MutableStateFlow<Map<String, BoardTaskUpdate>>(emptyMap())

    /**
     * Immutable snapshot of the board. As a data class it compares field by field, which lets
     * distinctUntilChanged in init drop actions that leave every field the same. Most branches
     * reset needToUpdateBoard, so it reflects only the latest action.
     */
    data class State(
        val loading: Boolean = false,
        val tasks: Map<ProjectColumnDTO, List<TaskDetailsItem>>? = null,
        val isZoomed: Boolean = false,
        val showCompletedTasksState: Boolean = false,
        val fullyCompleteness: Boolean = false,
        val taskCompletenessInfo: CompletenessResult? = null,
        val shouldShowCompletedButton: Boolean = false,
        val focusedColumn: Int = -1,
        val needToUpdateBoard: Boolean = false,
        val refreshState: Boolean = false,
        val filter: TaskFilterDTO = TaskFilterDTO(null, null, null)
    )

    /**
     * The load started by loadBoard. It is cancelled when a new load starts or when CancelSync is
     * handled.
     */
    private var boardJob: Job? = null

    /* The dependencies and the board's fields under the names that the board's jobs read (TasksByProjectObserver, UpdateTaskColumnJob, ChangeTaskPlanDateCoroutine2). */
    internal val projectsTasksUseCase get() = getProjectsTasksUseCase
    internal val usersUseCase get() = getUsersUseCase
    internal val projectDetailsUseCase get() = getProjectDetailsUseCase
    internal val projectColumnsUseCase get() = getProjectColumnsUseCase
    internal val tasksFilter get() = taskFilterDelegate
    internal val columns get() = projectColumnsArray
    internal val actionChannel get() = action
    internal val stateFlow get() = state
    internal val selectedProjectId get() = projectId

    /**
     * Selected task as a ProjectTaskDTO, set by selectTask. FocusColumn acts only while it is
     * non-null.
     */
    private var project: ProjectTaskDTO? = null

    internal val projects = mutableListOf<ProjectFullInfoTaskDto>()
    private val projectColumnsArray = mutableListOf<ProjectColumnDTO>()
    /**
     * Project id and query from the last loadBoard call. ShowCompleted reuses the project id, and
     * ApplyFilter reuses both.
     */
    private var projectId = ""
    /**
     * Set by FocusOnColumn and copied into State only when Refresh is handled.
     */
    internal var focusedColumn = -1
    internal var searchQuery = ""

    /**
     * With unlimited capacity, trySend from UI code or from the reducer itself never fails for
     * lack of room while the channel is open. receiveAsFlow hands the actions to the single
     * collector in FIFO order.
     */
    private val action = Channel<Action>(Channel.UNLIMITED)

    private val state = MutableStateFlow(State())

    // Reduces each incoming action into a new board state.
    class ActionFlow(
        private val actions: Flow<Action>,
        private val vm: ProjectBoardViewModel
    ) : Flow<State> {

        // Wraps the downstream collector, so each received action is reduced and emitted before
        // the next one is taken from the channel.
        override suspend fun collect(collector: FlowCollector<State>) {
            actions.collect(ActionCollector(collector, vm))
        }

        class ActionCollector(
            private val collector: FlowCollector<State>,
            private val vm: ProjectBoardViewModel
        ) : FlowCollector<Action> {
            /**
             * Starts from vm.state.value, which equals the last state that got through
             * distinctUntilChanged. A branch that does not reassign current therefore re-emits an
             * equal state, which is dropped.
             */
            override suspend fun emit(value: Action) {
                var current = vm.state.value
                when (value) {
                    is Action.SetLoading -> {
                        current = current.copy(
                            shouldShowCompletedButton = value.isLoading,
                            needToUpdateBoard = false
                        )
                    }
                    is Action.TasksLoaded -> {
                        current = current.copy(
                            tasks = value.tasks,
                            loading = false,
                            needToUpdateBoard = true
                        )
                    }
                    is Action.FocusColumn -> {
                        // Only runs when a task is selected. Column index -1 becomes a null column
                        // id, so index 3 passes 3 and -1 passes null.
                        val task = vm.project
                        if (task != null) {
                            val columnId =
                                if (value.columnIndex == -1) null else value.columnIndex
                            vm.viewModelScope.launch { changeTaskAssignee(task, columnId, vm) }
                        }
                        current = current.copy(needToUpdateBoard = true)
                    }
                    is Action.Deselect -> {
                        // Delegates to selectTask with no id and leaves state as is. The OpenUsers
                        // action that selectTask queues is handled after this one.
                        vm.selectTask(null)
                    }
                    is Action.SelectTask -> {
                        vm.selectTask(value.taskId)
                        current = current.copy(needToUpdateBoard = false)
                    }
                    is Action.Search -> {
                        // Passes on the current show-completed flag, so a search made after
                        // ShowCompleted still loads completed tasks until Reset clears the flag.
                        vm.loadBoard(
                            value.projectId, value.searchQuery,
                            showAll = vm.state.value.showCompletedTasksState
                        )
                    }
                    is Action.SetZoom -> {
                        current = current.copy(
                            isZoomed = value.zoomed,
                            needToUpdateBoard = true,
                            focusedColumn = value.column
                        )
                    }
                    is Action.ShowCompleted -> {
                        // Reloads the last project with an empty query and showAll set to true.
                        // The flag set below is what later Search actions pass on.
                        vm.loadBoard(vm.projectId, "", true)
                        current = current.copy(
                            needToUpdateBoard = true,
                            showCompletedTasksState = true
                        )
                    }
                    is Action.SetCompleteness -> {
                        current = current.copy(
                            taskCompletenessInfo = value.completenessInfo,
                            needToUpdateBoard = false
                        )
                    }
                    is Action.SetFullyComplete -> {
                        current = current.copy(
                            fullyCompleteness = value.fullyComplete,
                            needToUpdateBoard = false
                        )
                    }
                    is Action.MoveColumn -> {
                        vm.viewModelScope.launch {
                            // Runs in its own coroutine, so the reducer emits the new focused
                            // column without waiting for the column reorder to finish.
                            updateColumnSortIndices(
                                vm,
                                value.fromColumn,
                                value.toColumn
                            )

                        }
                        current =
                            current.copy(needToUpdateBoard = false, focusedColumn = value.toColumn)
                    }
                    is Action.MoveTask -> {
                        vm.viewModelScope.launch {
                            moveTask(value.fromIndex, value.toIndex, value.position, vm, value.taskId)
                        }

                        current = current.copy(needToUpdateBoard = true)
                    }
                    is Action.ReorderTasks -> {
                        // Sort order is the list position. Items [A, B, C] become orders 0, 1 and
                        // 2, each tagged with that task's own id and project id.
                        val orders = value.taskIds.mapIndexed { i, task ->
                            TaskOrder(
                                sortOrder = i,
                                taskId = task.task.taskId,
                                projectId = task.task.projectId
                            )
                        }
                        // The queued CancelSync is handled after this action and cancels whatever
                        // board load is running at that point. The column update launched below is
                        // a separate coroutine and is not that job.
                        vm.action.trySend(Action.CancelSync)
                        vm.viewModelScope.launch {
                            updateTaskColumn(
                                vm,
                                value.taskId,
                                value.columnIndex,
                                orders
                            )
                        }
                        current =
                            current.copy(focusedColumn = value.columnIndex, needToUpdateBoard = false)
                    }
                    is Action.Reset -> {
                        current = current.copy(showCompletedTasksState = false)
                    }
                    is Action.UpdateOrders -> {
                        // Nothing is sent for an empty list, but the focused column is still
                        // updated below.
                        if (value.orders.isNotEmpty()) {
                            val orders = value.orders.mapIndexed { i, task ->
                                TaskOrder(
                                    sortOrder = i,
                                    taskId = task.task.taskId,
                                    projectId = task.task.projectId
                                )
                            }
                            vm.viewModelScope.launch {
                                updateTasksOrder(vm, orders)
                            }
                        }
                        current =
                            current.copy(focusedColumn = value.columnIndex, needToUpdateBoard = false)
                    }
                    is Action.Refresh -> {
                        // Publishes the column last stored by FocusOnColumn, which otherwise stays
                        // out of State.
                        current = current.copy(focusedColumn = vm.focusedColumn)
                    }
                    is Action.FocusOnColumn -> {
                        vm.focusedColumn = value.column
                        // The column id is written to preferences only when the index is less than
                        // the number of loaded columns.
                        if (vm.projectColumnsArray.size > value.column) {
                            val columnId = vm.projectColumnsArray[value.column].projectColumnId
                            vm.appPrefs.columnId = columnId
                        }
                        current = current.copy(needToUpdateBoard = false)
                    }
                    is Action.CancelSync -> {
                        // Cancels the current load and leaves state unchanged.
                        vm.boardJob?.cancel()
                    }
                    is Action.SetRefreshState -> {
                        current =
                            current.copy(needToUpdateBoard = false, refreshState = value.refreshing)
                    }
                    is Action.ApplyFilter -> {
                        // This action's emit stores the new filter before the queued Search is
                        // handled, because the channel delivers in order. Search then reloads with
                        // the stored project id and query.
                        vm.action.trySend(Action.Search(vm.projectId, vm.searchQuery))

                        current = current.copy(filter = value.filter)
                    }
                    is Action.ClearState -> {
                        current = current.copy(
                            fullyCompleteness = false,
                            taskCompletenessInfo = null
                        )
                    }
                    is Action.OpenUsers -> {
                        // Only a non-null task raises a TaskEvent on effectChannel. A null
                        // selection just resets needToUpdateBoard.
                        if (value.user != null) {
                            vm.effectChannel.trySend(TaskEvent(task = value.user))
                        }
                        current = current.copy(needToUpdateBoard = false)
                    }
                    is Action.Sync -> {
                        // The refresh flag is raised by the queued SetRefreshState, not here, so
                        // this action's own emit leaves state unchanged. startSync runs in
                        // parallel, and syncChannel is signalled with trySend, which does not
                        // suspend.
                        vm.action.trySend(Action.SetRefreshState(true))
                        vm.viewModelScope.launch {
                            startSync(vm)
                        }
                        vm.syncChannel.trySend(Unit)
                    }
                    is Action.SetFocusedColumn -> {
                        // When isFocused is true the task map is also set to null; when false the
                        // current tasks are kept.
                        current = current.copy(
                            needToUpdateBoard = false,
                            focusedColumn = value.columnIndex,
                            tasks = if (value.isFocused) null else current.tasks
                        )
                    }
                }
                collector.emit(current)
            }
        }
    }

    init {
        // Only this collector reads the action channel, so actions are reduced strictly one at a
        // time. Each emitted state becomes the StateFlow value before the next action is received.
        val flow = ActionFlow(action.receiveAsFlow(), this@ProjectBoardViewModel)
            .distinctUntilChanged()
        flow.onEach {
            state.value = it
        }.launchIn(viewModelScope)

        // Task updates are debounced before they reach the board state.
        tasksFlow.asStateFlow()
            .debounce(800L)
            .onEach { tasks -> collectUpdatedTaskContinuation(tasks) }
            .launchIn(viewModelScope)
    }

    /**
     * Looks the id up among the loaded projects, converts a match to a ProjectTaskDTO and stores
     * it, or stores null when nothing matches. It then queues OpenUsers with that value, which the
     * reducer handles after the current action.
     */
    private fun selectTask(taskId: String?) {
        val task = projects.find { it.taskId == taskId }
        this.project = if (task != null) toProjectTaskDto(task) else null
        action.trySend(Action.OpenUsers(this.project))
    }

    /**
     * Cancels the previous load before launching a new one, so an earlier, slower load is
     * cancelled rather than left running beside the latest one.
     */
    private fun loadBoard(projectId: String, searchQuery: String, showAll: Boolean) {
        this.projectId = projectId
        boardJob?.cancel()
        this.searchQuery = searchQuery
        boardJob = viewModelScope.launch {
            loadTasks(this@ProjectBoardViewModel, projectId, searchQuery, showAll)
        }
    }

    /**
     * Messages for the reducer. Data classes compare by value and objects are singletons, so
     * repeated actions with equal payloads are equal.
     */
    sealed class Action {
        object Sync : Action()
        object Deselect : Action()

        object Refresh : Action()
        object CancelSync : Action()
        data class SetRefreshState(val refreshing: Boolean) : Action()
        data class SelectTask(val taskId: String) : Action()

        data class FocusColumn(val columnIndex: Int) : Action()
        data class Search(val projectId: String, val searchQuery: String) : Action()

        data class MoveTask(
            val fromIndex: Int,
            val toIndex: Int,
            val position: Int,
            val taskId: String
        ) : Action()

        /**
         * Its branch sets shouldShowCompletedButton from isLoading; the loading field is cleared
         * only by TasksLoaded.
         */
        data class SetLoading(val isLoading: Boolean) : Action()

        data class UpdateOrders(val columnIndex: Int, val orders: List<TaskDetailsItem>) : Action()
        data class ReorderTasks(
            val taskId: String,
            val columnIndex: Int,
            val taskIds: List<TaskDetailsItem>
        ) : Action()

        data class SetZoom(val column: Int, val zoomed: Boolean) : Action()

        /**
         * Replaces the task map, clears loading and flags that the board needs updating.
         */
        data class TasksLoaded(val tasks: Map<ProjectColumnDTO, List<TaskDetailsItem>>?) : Action()
        data class SetCompleteness(val completenessInfo: CompletenessResult?) : Action()
        data class MoveColumn(val fromColumn: Int, val toColumn: Int) : Action()
        object ShowCompleted : Action()

        data class SetFullyComplete(val fullyComplete: Boolean) : Action()
        object Reset : Action()

        data class ApplyFilter(val filter: TaskFilterDTO) : Action()

        object ClearState : Action()

        data class OpenUsers(val user: ProjectTaskDTO?) : Action()

        data class FocusOnColumn(val column: Int) : Action()

        /**
         * isFocused defaults to false, so callers that omit it keep the current task map.
         */
        data class SetFocusedColumn(val columnIndex: Int, val isFocused: Boolean = false) : Action()
    }
}
