/*
 * Runs a project's to-do list screen as an action queue: callers put Action objects into
 * actionChannel, one flow collector handles them in order, and each handler returns the next
 * State, which init copies into _state. Loading goes through reloadTasks. It cancels any earlier
 * load, observes the project's tasks and fetches the columns. buildItems then turns these into
 * list rows, and the rows come back as a TasksLoaded action. Handlers that start remote work
 * launch a coroutine on viewModelScope and return the current state unchanged, so results show up
 * only through later actions or effectChannel. Column expansion, the search query, the project id
 * and the last loaded task DTOs are mutable fields shared by the handlers and the load coroutine.
 */
package ui.viewmodels

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.deeplink.CompletenessResult
import app.deeplink.TasksCompletenessChecker
import app.di.TaskFilter
import app.project.model.ProjectFullInfoTaskDto
import app.tasks.ui.ItemState
import app.ui.items.ShowCompletedTasksItem
import app.ui.items.TaskDetailsItem
import app.ui.items.TodoColumnHeaderItem
import app.ui2.BaseViewModel
import app.views.ListItem
import data.model.ProjectColumnDTO
import data.model.ProjectTaskDTO
import data.model.TaskFilterDTO
import data.model.TaskOrder
import datasource.CommentRemoteSource
import datasource.SessionRemoteSource
import interactors.DeleteTaskInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope
import app.preferences.Preferences
import usecases.CalendarRepository
import usecases.BoardRepository
import usecases.DashboardRepository
import usecases.ChangeProjectTaskUseCase
import usecases.DateRepository
import utils.isTaskDone
import utils.toProjectTaskDTO
import utils.toTaskDetailsItem

/**
 * Receives the repositories, the two channels and the filter delegate that the actions launch work
 * with; syncChannel gets one signal per Sync action.
 */
class ProjectTodoListViewModel(
    private val getProjectsTasksUseCase: CalendarRepository,
    private val getUsersUseCase: BoardRepository,
    private val getProjectDetailsUseCase: DashboardRepository,
    internal val changeProjectTaskUseCase: ChangeProjectTaskUseCase,
    private val getProjectColumnsUseCase: DateRepository,
    internal val deleteTaskInteractor: DeleteTaskInteractor,
    private val saveTaskDiffUseCase: CommentRemoteSource,
    private val syncOrdersUseCase: SessionRemoteSource,
    private val syncChannel: Channel<Unit>,
    internal val syncStateChannel: Channel<Preferences>,
    private val tasksCompletenessChecker: TasksCompletenessChecker,
    private val taskFilterDelegate: TaskFilter
) : BaseViewModel() {

    /**
     * tasks is null before the first TasksLoaded and again after ClearSearch or CancelSearch,
     * which keeps "no data yet" apart from an empty list; SetLoading drives refreshState, while no
     * action here sets loading to true and TasksLoaded sets it false.
     */
    data class State(
        val loading: Boolean = false,
        val tasks: List<ListItem>? = null,
        val refreshState: Boolean = false,
        val fullyCompleteness: Boolean = false,
        val taskCompletenessInfo: CompletenessResult? = null,
        val showCompletedTasksState: Boolean = false,
        val searchInProgress: Boolean = false,
        val filter: TaskFilterDTO = TaskFilterDTO(null, null, null)
    )

    /**
     * Every subclass has a branch in the when expression of stateMappingFlow; because the class is
     * sealed, adding one requires a new branch there.
     */
    sealed class Action {
        class Search(val projectId: String, val query: String) : Action()
        object CancelSearch : Action()
        object ClearSearch : Action()
        class SelectProject(val project: ProjectTaskDTO?) : Action()
        class SelectTask(val taskId: String) : Action()
        class OpenTask(val taskId: String, val projectId: String) : Action()
        /**
         * An index of -1 becomes null before it reaches changeTaskAssignee.
         */
        class ScrollToIndex(val index: Int) : Action()
        class TasksLoaded(val tasks: List<ListItem>) : Action()
        class MoveTask(
            val fromIndex: Int,
            val toIndex: Int,
            val columnIndex: Int,
            val taskId: String
        ) : Action()
        class UpdateTask(
            val taskId: String,
            val completed: Boolean,
            val pinned: Boolean,
            val deadline: Long?
        ) : Action()
        /**
         * tasks is the whole row list after a drag, headers included; only its TaskDetailsItem
         * rows are numbered.
         */
        class ReorderTasks(val taskId: String?, val tasks: List<ListItem>) : Action()
        object Sync : Action()
        object Refresh : Action()
        /**
         * Sets State.refreshState, not State.loading.
         */
        class SetLoading(val loading: Boolean) : Action()
        /**
         * Sets State.fullyCompleteness.
         */
        class SetEnabled(val enabled: Boolean) : Action()
        class SetCompleteness(val completenessInfo: CompletenessResult?) : Action()
        object ExpandAll : Action()
        object ResetFilters : Action()
        class SetColumnExpanded(val columnId: String, val expanded: Boolean) : Action()
        class ApplyFilter(val filter: TaskFilterDTO) : Action()
        /** The plan date picker's result (keys date_selection_task_id, _year, _month, _day). */
        class SetPlanDate(val bundle: Bundle) : Action()
    }

    /**
     * The one running load from reloadTasks; it is replaced on every reload and cancelled by
     * CancelSearch, so only the latest query can send TasksLoaded.
     */
    private var loadJob: Job? = null

    /**
     * Unlimited capacity means trySend never fails for lack of room, so actions queued from inside
     * a handler are kept and run after the current one finishes.
     */
    internal val actionChannel =
        Channel<Action>(Channel.UNLIMITED)

    /**
     * One ShowCompletedTasksItem, created on first use and reused each time it is appended to the
     * rows.
     */
    private val defaultFilter by lazy { ShowCompletedTasksItem() }

    private val _state = MutableStateFlow(State())

    /**
     * A cold flow: nothing is handled until init collects it, and its single collector means two
     * handlers never run at the same time.
     */
    private val stateMappingFlow: Flow<State> = flow {
        actionChannel.receiveAsFlow().collect { action ->

            val newState = when (action) {

                is Action.Search -> {
                    // A search leaves the state as is; rows arrive later through TasksLoaded,
                    // keeping the current show-completed setting.
                    state.value.also {
                        reloadTasks(
                            projectId = action.projectId,
                            query = action.query,
                            showCompleted = it.showCompletedTasksState
                        )
                    }
                }

                is Action.TasksLoaded ->
                    state.value.copy(loading = false, tasks = action.tasks)

                is Action.ScrollToIndex -> {
                    // Does nothing until SelectTask has found a project.
                    selectedProject?.let { project ->
                        val index = if (action.index == -1) null else action.index
                        viewModelScope.launch {
                            runCatching {
                                changeProjectTaskUseCase.changeTaskAssignee(
                                    projectTaskDTO = project,
                                    taskToShift = index
                                )
                            }.onSuccess {
                            }.onFailure {
                                it.printStackTrace()
                            }
                        }
                    }

                    // Returned before the launched call finishes, so the screen does not wait for
                    // it.
                    state.value
                }

                is Action.OpenTask -> {
                    // Runs deleteTask, which goes through TryDeleteTaskCoroutine2; success changes
                    // no state here.
                    viewModelScope.launch {
                        runCatching {
                            deleteTaskInteractor.deleteTask(
                                taskId = action.taskId,
                                projectId = action.projectId,
                                saveTaskDiffUseCase = saveTaskDiffUseCase
                            )
                        }.onSuccess {
                        }.onFailure {
                            it.printStackTrace()
                        }
                    }

                    state.value
                }

                is Action.MoveTask -> {
                    // The move reads the rows in state when the coroutine runs; an index out of
                    // range throws inside runCatching and is printed, and then no ReorderTasks is
                    // sent.
                    viewModelScope.launch {
                        runCatching {
                            moveTaskInList(
                                action.fromIndex,
                                action.toIndex,
                                action.columnIndex
                            )
                        }.onSuccess {
                            // Queues the moved list so that ReorderTasks can work out and save the
                            // new order; state.tasks itself is not replaced here.
                            actionChannel.trySend(Action.ReorderTasks(action.taskId, it))
                        }.onFailure {
                            it.printStackTrace()
                        }
                    }

                    state.value
                }

                is Action.UpdateTask -> {
                    viewModelScope.launch {
                        runCatching {
                            changeProjectTaskUseCase.updateTaskState(
                                action.taskId,
                                action.completed,
                                action.pinned,
                                action.deadline
                            )
                        }.onSuccess {
                            // On success the UI is told through effectChannel only; the state
                            // stays as it is.
                            effectChannel.trySend(RefreshProjectTaskHandle)
                        }.onFailure {
                            it.printStackTrace()
                        }
                    }

                    state.value
                }

                is Action.SelectTask -> {
                    // Searches the DTOs kept from the last load; an unknown id sets
                    // selectedProject to null, which also makes ScrollToIndex do nothing.
                    selectedProject = projects
                        .firstOrNull { it.taskId == action.taskId }
                        ?.toProjectTaskDTO()

                    // Queued rather than handled here, so SelectProject runs after this state is
                    // emitted; a null project there sends no effect.
                    actionChannel.trySend(Action.SelectProject(selectedProject))

                    state.value
                }

                is Action.SelectProject -> {
                    action.project?.let { effectChannel.trySend(TaskHolder(it)) }

                    state.value
                }

                is Action.SetEnabled ->
                    state.value.copy(fullyCompleteness = action.enabled)

                is Action.SetCompleteness ->
                    state.value.copy(
                        taskCompletenessInfo = action.completenessInfo
                    )

                is Action.ReorderTasks -> {

                    // Orders are positions among the task rows only, across all columns: rows
                    // [header, T1, T2, header, T3] give T1 order 0, T2 order 1 and T3 order 2. An
                    // empty list saves nothing.
                    if (action.tasks.isNotEmpty()) {
                        action.tasks
                            .filterIsInstance<TaskDetailsItem>()
                            .let { items ->
                                items
                                    .mapIndexed { index, item -> TaskOrder(index, item.task.taskId, item.task.projectId) }
                                    .let { sorted ->
                                        val taskId = action.taskId
                                        // The column sent is the one holding the moved task in the
                                        // new list; if the id is null or not among the rows,
                                        // nothing is saved.
                                        val columnId = items
                                            .firstOrNull { it.task.taskId == taskId }
                                            ?.projectColumnId
                                        if (taskId != null && columnId != null) {
                                            viewModelScope.launch {
                                                runCatching {
                                                    syncOrdersUseCase.updateTasksOrder(
                                                        taskId,
                                                        columnId,
                                                        sorted
                                                    )
                                                }.onFailure {
                                                    it.printStackTrace()
                                                }
                                            }
                                        }
                                    }
                            }
                    }

                    state.value
                }

                is Action.SetColumnExpanded -> {
                    // Recorded before the reload so that buildItems sees it; passing projectId and
                    // searchQuery keeps the current project and search.
                    expandedGroups[action.columnId] = action.expanded
                    reloadTasks(
                        projectId = projectId,
                        query = searchQuery,
                        showCompleted = state.value.showCompletedTasksState
                    )
                    state.value
                }

                is Action.SetLoading ->
                    state.value.copy(refreshState = action.loading)

                Action.ClearSearch -> {
                    // reloadTasks also clears searchQuery here, and completed tasks are forced to
                    // show.
                    reloadTasks(projectId = projectId, query = "", showCompleted = true)

                    // tasks stays null until the new load sends TasksLoaded.
                    state.value.copy(tasks = null, showCompletedTasksState = true)
                }

                Action.CancelSearch -> {
                    // Stops the load coroutine so that no later TasksLoaded overwrites the null
                    // below; searchQuery and projectId keep their last values.
                    loadJob?.cancel()

                    state.value.copy(tasks = null)
                }

                // Clears only the completeness fields and starts no load.
                Action.Refresh ->
                    state.value.copy(fullyCompleteness = false, taskCompletenessInfo = null)

                Action.ExpandAll -> {
                    // Copies the map, so ResetFilters can restore the expansion from before
                    // ExpandAll even though expandedGroups is replaced next.
                    savedExpandedGroups = LinkedHashMap(expandedGroups)
                    // Expands every column that any earlier build made a header for; columns never
                    // shown stay expanded because they are absent from the map.
                    expandedGroups = LinkedHashMap(visibleGroupKeys.associateWith { true })
                    // The empty query also clears searchQuery inside reloadTasks.
                    reloadTasks(projectId = projectId, query = "", showCompleted = state.value.showCompletedTasksState)
                    state.value.copy(searchInProgress = true)
                }

                Action.ResetFilters -> {
                    // Restores from a copy, so later writes to expandedGroups leave
                    // savedExpandedGroups alone; before any ExpandAll it is empty, which shows
                    // every column as expanded.
                    expandedGroups = LinkedHashMap(savedExpandedGroups)
                    searchQuery = ""
                    reloadTasks(projectId = projectId, query = "", showCompleted = state.value.showCompletedTasksState)
                    state.value.copy(searchInProgress = false)
                }

                Action.Sync -> {
                    // Queued, so refreshState turns true only after this Sync state is emitted.
                    actionChannel.trySend(Action.SetLoading(true))

                    viewModelScope.launch {
                        runCatching {
                            getProjectDetailsUseCase.getDashboardData(projectId)
                        }.onFailure {
                            it.printStackTrace()
                        }
                        // Sent whether getDashboardData returned or failed, so refreshState is
                        // cleared either way.
                        actionChannel.trySend(Action.SetLoading(false))
                    }

                    // Signals syncChannel at once, without waiting for the launched coroutine.
                    syncChannel.trySend(Unit)

                    state.value
                }

                is Action.ApplyFilter -> {
                    // The Search is queued behind this action, so the new filter is already in
                    // state when the reload's buildItems reads it.
                    actionChannel.trySend(
                        Action.Search(projectId, searchQuery)
                    )

                    state.value.copy(filter = action.filter)
                }

                is Action.SetPlanDate -> {
                    val bundle = action.bundle
                    // Without a task id the picker result is ignored; missing date keys read as 0
                    // through Bundle.getInt.
                    bundle.getString("date_selection_task_id")?.let { taskId ->
                        viewModelScope.launch {
                            runCatching {
                                // Takes the arguments in day, month, year order.
                                ChangeTaskPlanDateJob(
                                    bundle.getInt("date_selection_day"),
                                    bundle.getInt("date_selection_month"),
                                    bundle.getInt("date_selection_year"),
                                    this@ProjectTodoListViewModel,
                                    taskId
                                )()
                            }.onFailure {
                                it.printStackTrace()
                            }
                        }
                    }

                    state.value
                }
            }

            // Every action emits a state, even an unchanged one; MutableStateFlow passes on no
            // value equal to the current one, and State is a data class, so such emits reach no
            // collector.
            emit(newState)
        }
    }

    init {
        // Runs for the life of viewModelScope.
        stateMappingFlow.onEach {
            _state.emit(it)
        }.launchIn(viewModelScope)
    }

    /**
     * The same object as _state, so state.value in the handlers and in buildItems is the latest
     * emitted state.
     */
    val state: MutableStateFlow<State>
        get() = _state

    /**
     * Written only by SelectTask and read by ScrollToIndex.
     */
    private var selectedProject: ProjectTaskDTO? = null
    /**
     * The raw tasks from the latest emission of the task flow, replaced as a whole each time;
     * SelectTask searches it.
     */
    private val projects = mutableListOf<ProjectFullInfoTaskDto>()
    /**
     * Written by reloadTasks. Actions that reload without their own project id reuse it, and
     * buildItems uses it to pick the project's columns. It starts empty.
     */
    internal var projectId = ""

    // Track expansion state for each column
    private var expandedGroups: LinkedHashMap<String, Boolean> = LinkedHashMap()
    /**
     * Snapshot taken by ExpandAll and restored by ResetFilters.
     */
    private var savedExpandedGroups: LinkedHashMap<String, Boolean> = LinkedHashMap()

    /**
     * Recomputed by each buildItems from the filtered tasks.
     */
    private var hasAnyMarkedTask: Boolean = false

    /**
     * Column ids that have ever had a header built; this class only adds to it, so ids from
     * earlier loads stay and count toward shouldShowHeader.
     */
    private val visibleGroupKeys: MutableSet<String> = LinkedHashSet()

    /**
     * Last query passed to reloadTasks; ApplyFilter and SetColumnExpanded reuse it.
     */
    private var searchQuery = ""

    /* The dependencies and channels under the names that the to-do list's jobs read (ProjectTasksObserver, UpdateTaskStateCoroutine2, UpdateTasksOrderCoroutine). */
    internal val calendarRepository get() = getProjectsTasksUseCase
    /**
     * The same object as calendarRepository.
     */
    internal val taskRepository get() = getProjectsTasksUseCase
    internal val changeTaskUseCase get() = changeProjectTaskUseCase
    internal val commentRemoteSource get() = saveTaskDiffUseCase
    internal val sessionRemoteSource get() = syncOrdersUseCase
    internal val completenessChecker get() = tasksCompletenessChecker
    internal val actions get() = actionChannel
    internal val events get() = effectChannel

    /* The task work the actions start, each through its job: changeTaskAssigneeJob2, TryDeleteTaskCoroutine2, updateTaskState, updateTasksOrder, TodoSyncCoroutine. */
    private suspend fun ChangeProjectTaskUseCase.changeTaskAssignee(projectTaskDTO: ProjectTaskDTO, taskToShift: Int?) =
        changeTaskAssigneeJob2(projectTaskDTO, taskToShift, this@ProjectTodoListViewModel)

    private suspend fun DeleteTaskInteractor.deleteTask(taskId: String, projectId: String, saveTaskDiffUseCase: CommentRemoteSource) =
        TryDeleteTaskCoroutine2(this@ProjectTodoListViewModel, taskId, projectId).run()

    private suspend fun ChangeProjectTaskUseCase.updateTaskState(taskId: String, completed: Boolean, pinned: Boolean, deadline: Long?) =
        this@ProjectTodoListViewModel.updateTaskState(taskId, completed, pinned, deadline)

    private suspend fun SessionRemoteSource.updateTasksOrder(taskId: String, columnId: String, orders: List<TaskOrder>) =
        this@ProjectTodoListViewModel.updateTasksOrder(taskId, columnId, orders)

    /** A pull to refresh: waits for the sync that was asked for, then ends the loading. */
    private suspend fun DashboardRepository.getDashboardData(projectId: String) = coroutineScope {
        TodoSyncCoroutine(this@ProjectTodoListViewModel, this).execute()
    }

    /**
     * showCompleted is not passed on; hiding done tasks happens in buildItems.
     */
    private fun CalendarRepository.observeProjectsTasks(projectId: String, name: String, showCompleted: Boolean) =
        getProjectTasks(projectId, name)

    private fun TaskFilter.filterTasks(filter: TaskFilterDTO, tasks: List<ProjectFullInfoTaskDto>, step: Int) =
        filterTasks(filter, tasks, step)

    /** The list with the row at fromIndex moved to toIndex (a drag in the list). */
    private fun moveTaskInList(fromIndex: Int, toIndex: Int, columnIndex: Int): List<ListItem> =
        state.value.tasks.orEmpty().toMutableList().apply { add(toIndex, removeAt(fromIndex)) }

    /**
     * Overwrites projectId and searchQuery before loading, so callers must pass the project id
     * they want kept.
     */
    private fun reloadTasks(projectId: String, query: String, showCompleted: Boolean) {
        this.searchQuery = query
        this.projectId = projectId

        // Cancelling first keeps a slow earlier flow from sending rows for an old query once the
        // new one has started.
        loadJob?.cancel()

        loadJob = viewModelScope.launch {
            // A failure of the task flow ends this load quietly, with no retry.
            runCatching {
                getProjectsTasksUseCase
                    .observeProjectsTasks(
                        projectId = projectId,
                        name = query,
                        showCompleted = showCompleted
                    )
                    .collect { list ->
                        projects.clear()
                        // projects is refilled before the columns are fetched, so SelectTask can
                        // find these tasks even if the column fetch fails.
                        projects.addAll(list)
                        // Columns are fetched again on every task emission; if that fails, the
                        // emission is skipped and no TasksLoaded is sent.
                        runCatching {
                            getProjectColumnsUseCase.getProjectColumns()
                        }.onSuccess { items ->
                            actionChannel.send(
                                Action.TasksLoaded(
                                    buildItems(
                                        list = list,
                                        columns = items,
                                        expandedColumns = expandedGroups,
                                        showCompleted = showCompleted,
                                        hasSearchQuery = searchQuery.isNotEmpty(),
                                        prevTasksSize = state.value.tasks?.size ?: 0
                                    )
                                )
                            )
                        }.onFailure {
                            it.printStackTrace()
                        }
                    }
            }
        }
    }

    /**
     * Filters the tasks and flattens them into rows. With headers, the project's columns appear in
     * DateComparator order, each header followed by its visible tasks when expanded; without
     * headers the visible tasks are listed flat. prevTasksSize is the current row count, headers
     * included, and goes to the filter as step.
     */
    private fun buildItems(
        list: List<ProjectFullInfoTaskDto>,
        columns: List<ProjectColumnDTO>,
        expandedColumns: LinkedHashMap<String, Boolean>,
        showCompleted: Boolean,
        hasSearchQuery: Boolean,
        prevTasksSize: Int
    ): List<ListItem> {
        // Read when the rows are built, so a filter applied while a load is running affects its
        // next emission.
        val filterDTO = state.value.filter

        val _tasks = taskFilterDelegate.filterTasks(
            filter = filterDTO,
            tasks = list,
            step = prevTasksSize
        )

        val items: MutableList<ListItem> = mutableListOf<ListItem>()

        val tasks = _tasks.map { task -> task.toTaskDetailsItem(null) }

        // Looks at all filtered tasks before any are hidden, so the show-completed row can appear
        // even when every done task is hidden.
        hasAnyMarkedTask = tasks.any { it.completedAt != null }

        // With showCompleted nothing is hidden. Otherwise a task that isTaskDone calls done stays
        // unless its state is DONE_DISABLED, and one it calls not done stays unless its state is
        // DONE.
        fun filterVisibleTasks(subList: List<TaskDetailsItem>): List<TaskDetailsItem> {
            return if (showCompleted) {
                subList
            } else {
                subList.filter {
                    when (isTaskDone(it)) {
                        true -> it.state != ItemState.DONE_DISABLED
                        else -> it.state != ItemState.DONE
                    }
                }
            }
        }

        if (tasks.isNotEmpty()) {
            // Without completed tasks only the unfinished ones decide how many columns are in use
            val tasksByColumn = if (showCompleted) {
                tasks.groupBy { it.projectColumnId }
            } else {
                // Completed tasks are left out of the count: two columns, one holding only
                // completed tasks, count as one group.
                tasks.filter { it.completedAt == null }.groupBy { it.projectColumnId }
            }

            val hasMultipleGroups = tasksByColumn.size > 1

            // && binds before ||, so headers show when there are two or more groups, or when a
            // query or a non-empty filter is active and visibleGroupKeys holds more than one id.
            // For example, one group with query "x" and three remembered ids gives headers, while
            // one group with no query and an empty filter gives a flat list.
            val shouldShowHeader = hasMultipleGroups ||
                !(!hasSearchQuery && filterDTO.isEmpty || visibleGroupKeys.size <= 1)

            if (shouldShowHeader) {
                // Only columns of the current projectId get headers, and each gets one even with
                // no tasks; tasks whose column is not among them are left out.
                columns
                    .filter { it.projectId == projectId }
                    .sortedWith(DateComparator())
                    .forEach {
                        val columnId = it.projectColumnId
                        val columnName = it.name
                        val subList = tasks
                            .filter { task -> task.projectColumnId == columnId }
                        val filteredTask = filterVisibleTasks(subList)

                        // A column absent from the map counts as expanded, so a fresh map shows
                        // every column open.
                        val isExpanded =
                            if (expandedColumns.isEmpty() || !expandedColumns.containsKey(columnId))
                                true
                            else
                                expandedColumns.getValue(columnId)

                        // Create header item
                        val header = TodoColumnHeaderItem(
                            columnId = columnId,
                            columnName = columnName,
                            isExpanded = isExpanded
                        )

                        // Remember this group as visible
                        visibleGroupKeys.add(columnId)

                        // Add header to items list
                        items.add(header)

                        // Add tasks for this column if expanded
                        if (expandedColumns.isEmpty() || expandedColumns.containsKey(columnId).not() || expandedColumns.getValue(columnId))
                            // A collapsed column keeps its header but none of its tasks.
                            items.addAll(filteredTask)
                    }
            } else {
                // Flat mode keeps the order the filter returned.
                items.addAll(filterVisibleTasks(tasks))
            }
        }

        // The ShowCompletedTasksItem row goes last, and only when completed tasks exist and are
        // hidden. For example, one done task with showCompleted false gives the rows plus that
        // item.
        return when (hasAnyMarkedTask) {
            true -> when (showCompleted) {
                true -> items
                else -> (items + defaultFilter).toMutableList()
            }

            else -> items
        }
    }
}
