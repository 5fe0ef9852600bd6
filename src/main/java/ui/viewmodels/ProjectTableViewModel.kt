/*
 * Keeps the state of a project's task table and turns screen events into state changes and
 * repository work. Every event goes through one unlimited channel and is reduced in order by a
 * single flow, which reads the current State, may start coroutines or queue follow-up events, and
 * returns the next State. Task rows come from a per-project observation that combines tasks, the
 * project and its columns. The observation builds ListItems and feeds them back in as TasksLoaded,
 * so items change only through the reducer. Sort, name mode and column choices live in
 * AppPreferences and are read back whenever rows are built.
 */
package ui.viewmodels

import androidx.lifecycle.ViewModel
import account.model.UserInfo
import app.deeplink.CompletenessResult
import app.deeplink.TasksCompletenessChecker
import app.dates.toLocalDateTimeOrNull
import app.di.TaskFilter
import app.preferences.AppPreferences
import app.preferences.Preferences
import app.project.model.ProjectFullInfoTaskDto
import app.project.model.ProjectSummary
import app.project.model.UserDTO
import app.tasks.ui.ItemState
import app.ui.items.TodoColumnHeaderItem
import app.ui.mappers.toTaskDetailsItem
import app.ui2.BaseViewModel
import app.views.ListItem
import data.model.ProjectColumnDTO
import data.model.ProjectTaskDTO
import data.model.TaskFilterDTO
import datasource.CommentRemoteSource
import datasource.SessionRemoteSource
import interactors.DeleteTaskInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import usecases.BoardRepository
import usecases.CalendarRepository
import usecases.ChangeProjectTaskUseCase
import usecases.DashboardRepository
import usecases.DateRepository
import androidx.lifecycle.viewModelScope
import app.ui.items.ShowCompletedTasksItem
import app.ui.items.TaskTableItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import mappers.toModel
import data.model.TaskOrder

class ProjectTableViewModel(
    internal val calendarRepository: CalendarRepository,
    internal val boardRepository: BoardRepository,
    internal val changeProjectTaskUseCase: ChangeProjectTaskUseCase,
    internal val projectRepository: DashboardRepository,
    internal val labelRepository: DateRepository,
    internal val deleteTaskInteractor: DeleteTaskInteractor,
    internal val commentRemoteSource: CommentRemoteSource,
    internal val sessionRemoteSource: SessionRemoteSource,
    internal val taskChecker: TasksCompletenessChecker,
    private val taskFilter: TaskFilter,
    internal val settings: AppPreferences,
    private val syncChannel: Channel<Unit>,
    internal val localTaskStore: Channel<Preferences>,
) : BaseViewModel() {

    /** What the left and right meta columns of the table show. */
    enum class ColumnMode { AUTHOR, ASSIGNED, ATTACHMENTS, CHECKLIST }

    /** The orders the sort menu offers; BY_DEFAULT is the order of the tasks in their columns. */
    enum class SortOrder { BY_DEFAULT, BY_NAME, BY_ASSIGNED_TO, BY_DEADLINE, BY_CHECKLIST, BY_ATTACHMENTS }

    /** The sort order and its direction. */
    data class Sorting(val order: SortOrder, val isAscending: Boolean)

    /**
     * items is null until the first load and while a reload is pending. tableSettings holds the
     * name mode (true: name and description) and the modes of the left and right columns.
     */
    data class State(
        val items: List<ListItem>? = null,
        val isDialogVisible: Boolean = false,
        val dialog: Any? = null,
        val sort: Pair<SortOrder, Boolean> = Pair(SortOrder.BY_DEFAULT, true),
        val tableSettings: Triple<Boolean, ColumnMode, ColumnMode>? = null,
        val isRefreshing: Boolean = false,
        val isSearchMode: Boolean = false,
        val scrollTarget: String? = null,
        val showAllDone: Boolean = false,
        val completeness: CompletenessResult? = null,
        val filter: TaskFilterDTO = TaskFilterDTO(null, null, null),
    ) {
        /**
         * Derived on each read from the sort pair; sortSettings and titles below are further
         * read-only views of the same fields.
         */
        val sorting: Sorting get() = Sorting(sort.first, sort.second)
        val sortSettings: Sorting get() = sorting
        val titles: Triple<Boolean, ColumnMode, ColumnMode>? get() = tableSettings
    }

    /**
     * Some events change State directly. Others only queue another event (ProjectSelected becomes
     * ObserveTasks, for instance), so a chain such as ColumnExpanded → ToggleSection runs across
     * two reducer passes.
     */
    sealed class Event {
        class ObserveTasks(val projectId: String, val query: String) : Event()
        class TasksLoaded(val tasks: List<ListItem>?) : Event()
        class ChangeAssignee(val assigneeId: Int) : Event()
        class UpdateOrder(val selectedId: String, val afterId: String?, val above: Boolean, val sectionId: String) : Event()
        class CompleteTask(val taskId: String, val completed: Boolean, val notify: Boolean) : Event()
        class SelectTask(val itemId: String) : Event()
        /** With a task: asks the screen for its assignee dialog; with a task id only: selects it first. */
        class OpenTask(val task: ProjectTaskDTO?, val taskId: String? = task?.taskId) : Event() {
            /**
             * Leaves task null, so the OpenTask branch first queues SelectTask to look the task
             * up.
             */
            constructor(taskId: String) : this(null, taskId)
        }
        class ShowDialog(val visible: Boolean) : Event()
        class SetDialog(val dialog: Any?) : Event()
        class ChangeSort(val sortType: SortOrder, val ascending: Boolean) : Event()
        class ChangeCompactMode(val enabled: Boolean) : Event()
        class ChangeFirstColumn(val column: ColumnMode) : Event()
        class ChangeSecondColumn(val column: ColumnMode) : Event()
        class ItemsMoved(val items: List<ListItem>, val movedItemId: String?) : Event()
        object ShowCompleted : Event()
        class ToggleSection(val sectionId: String, val expanded: Boolean) : Event()
        object UpdateTableSettings : Event()
        object StopObserving : Event()
        object Close : Event()
        object Refresh : Event()
        class SetRefreshing(val refreshing: Boolean) : Event()
        class OpenDialog(val projectId: String, val label: String) : Event()
        object StartSearch : Event()
        object StopSearch : Event()
        class Reload(val scrollTarget: String?) : Event()

        /* The names the table screen and its listeners send. */
        class ProjectSelected(val projectId: String, val query: String) : Event()
        class ProjectNameChanged(val projectId: String, val query: String) : Event()
        object ShowCompletedTasks : Event()
        class DeleteTask(val taskId: String, val projectId: String) : Event()
        class TaskCheckedChanged(val taskId: String, val isDone: Boolean, val isRepeating: Boolean) : Event()
        class ColumnExpanded(val columnId: String, val isExpanded: Boolean) : Event()
        object Initialized : Event()
        object Stopped : Event()
        class ColumnModeOn(val mode: ColumnMode) : Event()
        class ColumnModeOff(val mode: ColumnMode) : Event()
        class SortChanged(val order: SortOrder, val isNewSortOrder: Boolean) : Event()
        class SetNameMode(val withDescription: Boolean) : Event()
        class ItemsReordered(val movedItemId: String?, val items: List<ListItem>) : Event()
        class ClearCompleteness(val completeness: CompletenessResult?) : Event()
        object CompletenessShown : Event()
        class SaveResult(val allDone: Boolean) : Event()
        class ValidationResult(val completeness: CompletenessResult?) : Event()
        class SetLoading(val loading: Boolean) : Event()
        object Reset : Event()
        object Clear : Event()
        class Filter(val filter: TaskFilterDTO) : Event()
        /** The task could not be deleted (no rights): the screen says so. */
        object DeleteRefused : Event()
    }

    /** Unlimited, so trySend from the reducer and from coroutines never fails for lack of room. */
    internal val events = Channel<Event>(Channel.UNLIMITED)

    /**
     * The only writer is the init collector, which stores each State the reducer returns; state
     * and uiState expose the same flow read-only.
     */
    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> get() = mutableState
    val uiState: StateFlow<State> get() = mutableState

    /* The event queue under the names the listeners use. */
    internal val eventChannel get() = events
    internal val todoListChannel get() = events
    internal val liveEvent get() = events
    /**
     * Returns the view model itself, so holders of eventDispatcher reach dispatch() rather than a
     * separate object.
     */
    internal val eventDispatcher get() = this

    /* The dependencies under the names that the table's jobs read (TaskStateUpdateJob, ProjectTableChangeAssignee, UpdateTasksOrderCoroutine). */
    internal val changeTaskUseCase get() = changeProjectTaskUseCase
    internal val taskUpdater get() = changeProjectTaskUseCase
    internal val commentSource get() = commentRemoteSource
    internal val taskStateSaver get() = commentRemoteSource
    internal val sessionSource get() = sessionRemoteSource

    /**
     * trySend on the unlimited channel does not suspend, so this can be called from any thread.
     * Events are then reduced one at a time, in the order sent.
     */
    fun dispatch(event: Event) {
        events.trySend(event)
    }

    /**
     * The task list last emitted by the observation. It is written in onEach on
     * Dispatchers.Default and read by SelectTask in the reducer, so both sides lock on this list.
     */
    private val tasks = mutableListOf<ProjectFullInfoTaskDto>()
    /**
     * Set by SelectTask and read by ChangeAssignee; while it is null, an assignee change does
     * nothing.
     */
    private var selectedTask: ProjectTaskDTO? = null
    /** The project whose completeness TaskStateUpdateJob checks. */
    internal val activeTaskId: String get() = projectId
    /**
     * Empty until the first ObserveTasks. Reload, ToggleSection, search and Filter restart the
     * observation with this stored id and query.
     */
    private var projectId = ""
    private var query = ""
    /**
     * Only ShowCompleted sets this; no shown code sets it back to false. It is read each time the
     * observation maps a new emission.
     */
    private var showCompleted = false
    /**
     * Holds the single running observation; each restart cancels the previous one first, so two
     * observations never feed TasksLoaded at once.
     */
    private var observeJob: Job? = null
    /**
     * Conflated, so any number of pending Refresh signals collapse into one waiting Unit.
     */
    private val refreshEvents = Channel<Unit>(Channel.CONFLATED)
    /** Expanded (true) or collapsed column sections; a column missing here is expanded. */
    private var sectionStates: MutableMap<String, Boolean> = LinkedHashMap()
    /**
     * The section states saved by StartSearch and put back by StopSearch.
     */
    private var savedSectionStates: MutableMap<String, Boolean> = LinkedHashMap()
    /** The columns that have had a section header. */
    private val sectionIds: MutableSet<String> = LinkedHashSet()


    /**
     * One instance is created on first use and appended by every build that hides done tasks.
     */
    private val showCompletedItem by lazy { ShowCompletedTasksItem() }

    /**
     * Stores the id and query, then restarts the observation. The user id is fetched once per
     * observation. Every emission of any combined source rebuilds the rows and sends them to the
     * reducer as TasksLoaded.
     */
    private fun observeTasksByProjectId(projectId: String, query: String) {
        this.projectId = projectId
        this.query = query
        observeJob?.cancel()
        observeJob = viewModelScope.launch {
            val userId = boardRepository.getUserInfo().userId

            // combine waits for one value from each of the three flows, then re-emits with the
            // latest values whenever any one of them emits.
            combine(
                calendarRepository.getTasks(projectId, query),
                projectRepository.observeProject(projectId),
                labelRepository.getLabels(),
            ) { loadedTasks, project, labels ->
                Triple(loadedTasks, project, labels)
            }.onEach { (loadedTasks, _, _) ->
                synchronized(tasks) {
                    // The list is replaced, not merged, so SelectTask only finds tasks of the
                    // latest emission.
                    tasks.clear()
                    tasks.addAll(loadedTasks)
                }
            }.map { (loadedTasks, project, labels) ->
                if (project != null && project.status != "deleted") {
                    // Only the owner or a member of the project gets the items
                    if (project.ownerId != userId && !project.members.map { it.id }.contains(userId)) {
                        // A null list reaches State.items as null, the same value the screen sees
                        // before the first load.
                        null
                    } else if (!project.showCompleted && !showCompleted) {
                        // A project where neither the project nor the user asked for done tasks
                        // gets rows with done tasks hidden, plus the show-completed row. A
                        // non-empty query makes buildItems keep sections even when they are empty.
                        buildItems(loadedTasks, labels, sectionStates, false, query.isNotEmpty(), userId)
                    } else {
                        buildItems(loadedTasks, labels, sectionStates, true, query.isNotEmpty(), userId)
                    }
                } else {
                    null
                }
            }.distinctUntilChanged()
                .flowOn(Dispatchers.Default)
                .collect {
                    // Results are not stored here. They go through the channel, so they are
                    // ordered with the other events and applied by the reducer.
                    events.trySend(Event.TasksLoaded(it))
                }
        }
    }

    /**
     * The reducer. Each event is mapped against state.value, which the init collector has already
     * updated for the previous event, since map and onEach run in sequence for each element. Side
     * work is launched in viewModelScope and never awaited here, so a branch returns at once.
     */
    private val stateUpdates: Flow<TableState> = events.receiveAsFlow().map { event ->
        val produced: TableState = state.value

        // Used as an expression over a sealed class, this when must name every Event subclass; a
        // new event does not compile without a branch.
        when (event) {
            is Event.ObserveTasks -> {
                // Only restarts the observation; the new rows arrive later as a separate
                // TasksLoaded.
                observeTasksByProjectId(event.projectId, event.query)
                produced
            }
            is Event.TasksLoaded -> produced.copy(items = event.tasks)
            is Event.ChangeAssignee -> {
                val task = selectedTask
                if (task != null) {
                    // -1 stands for "no assignee"
                    val assigneeId = if (event.assigneeId == -1) null else event.assigneeId
                    viewModelScope.launch {
                        calendarRepository.updateAssignee(task, assigneeId)
                    }
                }
                produced
            }
            is Event.UpdateOrder -> {
                val selectedId = event.selectedId
                val afterId = event.afterId
                val above = event.above
                val sectionId = event.sectionId
                viewModelScope.launch {
                    calendarRepository.updateOrder(selectedId, afterId, above, sectionId)
                }
                produced
            }
            is Event.CompleteTask -> {
                val taskId = event.taskId
                val completed = event.completed
                val notify = event.notify
                viewModelScope.launch {
                    calendarRepository.setTaskCompleted(taskId, completed, notify)
                }
                produced
            }
            is Event.SelectTask -> {
                // Looks the id up in the latest loaded tasks and converts the match with toModel.
                // An unknown id gives null, and the OpenTask sent next then carries neither a task
                // nor an id, so the chain stops there.
                val task = synchronized(tasks) { tasks.firstOrNull { it.id == event.itemId } }?.toModel()
                selectedTask = task
                events.trySend(Event.OpenTask(task))
                produced
            }
            is Event.OpenTask -> {
                val task = event.task
                val taskId = event.taskId
                // Trace: OpenTask("42") queues SelectTask("42"). That finds task 42 and queues
                // OpenTask(task), which reaches the branch below and sends TaskHolder2 to
                // effectChannel.
                if (task == null && taskId != null) events.trySend(Event.SelectTask(taskId))
                if (task != null) {
                    effectChannel.trySend(TaskHolder2(task))
                }
                produced
            }
            is Event.ShowDialog -> produced.copy(isDialogVisible = event.visible)
            is Event.SetDialog -> produced.copy(dialog = event.dialog)
            is Event.ChangeSort -> {
                // Only the order's name is stored; the direction stays in State and Initialized
                // resets it to ascending.
                settings.setSortType(event.sortType.name)
                produced.copy(sort = Pair(event.sortType, event.ascending))
            }
            is Event.ChangeCompactMode -> {
                settings.setCompactMode(event.enabled)
                // Settings are written first and re-read by UpdateTableSettings on a later pass,
                // so tableSettings always reflects what is stored.
                events.trySend(Event.UpdateTableSettings)
                produced
            }
            is Event.ChangeFirstColumn -> {
                settings.setFirstColumn(event.column.name)
                events.trySend(Event.UpdateTableSettings)
                produced
            }
            is Event.ChangeSecondColumn -> {
                settings.setSecondColumn(event.column.name)
                events.trySend(Event.UpdateTableSettings)
                produced
            }
            is Event.ItemsMoved -> {
                val items = event.items
                if (items.isNotEmpty()) {
                    // Positions are taken among TaskTableItem rows only, so headers and the
                    // show-completed row do not count. Rows A, header, B give B the index 1.
                    val orders = items.filterIsInstance<TaskTableItem>().mapIndexed { index, item ->
                        TaskOrder(index, item.id, item.parentId)
                    }
                    val movedItemId = event.movedItemId
                    val sectionId = items.filterIsInstance<TaskTableItem>()
                        .firstOrNull { it.id == movedItemId }
                        ?.sectionId
                    // Nothing is saved unless the moved id is present among the rows, since its
                    // section comes from that row.
                    if (movedItemId != null && sectionId != null) {
                        viewModelScope.launch {
                            calendarRepository.saveOrder(movedItemId, sectionId, orders)
                        }
                    }
                }
                produced
            }
            is Event.ShowCompleted -> {
                showCompleted = true
                // Clearing items makes the screen show a loading state until the next TasksLoaded.
                produced.copy(items = null)
            }
            is Event.ToggleSection -> {
                sectionStates[event.sectionId] = event.expanded
                // Restarting the observation rebuilds the rows with the new section map, since
                // buildItems receives sectionStates at emission time.
                observeTasksByProjectId(projectId, query)
                produced.copy(items = null)
            }
            is Event.UpdateTableSettings -> {
                val compactMode = settings.isCompactMode()
                val firstColumn = getFirstColumn()
                val secondColumn = getSecondColumn()
                produced.copy(tableSettings = Triple(compactMode, firstColumn, secondColumn))
            }
            is Event.StopObserving -> {
                observeJob?.cancel()
                produced
            }
            is Event.Close -> produced.copy(isDialogVisible = false, dialog = null)
            is Event.Refresh -> {
                // The SetRefreshing(true) event is handled after this pass; nothing in this branch
                // sets it back to false.
                events.trySend(Event.SetRefreshing(true))
                viewModelScope.launch {
                    calendarRepository.sync()
                }
                refreshEvents.trySend(Unit)
                produced
            }
            is Event.SetRefreshing -> produced.copy(isRefreshing = event.refreshing)
            is Event.OpenDialog -> {
                val projectId = event.projectId
                val label = event.label
                viewModelScope.launch {
                    calendarRepository.createTask(projectId, label)
                }
                produced
            }
            is Event.StartSearch -> {
                // Remember the section states and expand every section while searching
                savedSectionStates = sectionStates.toMutableMap()
                // Only sections that have had a header so far are listed; any other column
                // defaults to expanded in buildItems anyway.
                sectionStates = sectionIds.associateWith { true }.toMutableMap()
                observeTasksByProjectId(projectId, query)
                produced.copy(isSearchMode = true)
            }
            is Event.StopSearch -> {
                sectionStates = savedSectionStates.toMutableMap()
                // The observation restarts with an empty query, which also turns off
                // showEmptySections.
                observeTasksByProjectId(projectId, "")
                query = ""
                produced.copy(isSearchMode = false)
            }
            is Event.Reload -> {
                // The scroll target is stored now, before the rows for it arrive.
                events.trySend(Event.ObserveTasks(projectId, query))
                produced.copy(scrollTarget = event.scrollTarget)
            }
            is Event.ProjectSelected -> {
                events.trySend(Event.ObserveTasks(event.projectId, event.query))
                produced
            }
            is Event.ProjectNameChanged -> {
                events.trySend(Event.ObserveTasks(event.projectId, event.query))
                produced
            }
            is Event.ShowCompletedTasks -> {
                events.trySend(Event.ShowCompleted)
                produced
            }
            is Event.DeleteTask -> {
                viewModelScope.launch {
                    tryDeleteTask(this@ProjectTableViewModel, event.projectId, event.taskId)
                }
                produced
            }
            is Event.DeleteRefused -> {
                effectChannel.trySend(InstanceHolder2)
                produced
            }
            is Event.TaskCheckedChanged -> {
                events.trySend(Event.CompleteTask(event.taskId, event.isDone, event.isRepeating))
                produced
            }
            is Event.ColumnExpanded -> {
                events.trySend(Event.ToggleSection(event.columnId, event.isExpanded))
                produced
            }
            is Event.Initialized -> {
                events.trySend(Event.UpdateTableSettings)
                // The stored sort order is always restored as ascending. Unknown or missing names
                // fall back to BY_DEFAULT.
                produced.copy(sort = Pair(getSortOrder(), true))
            }
            is Event.Stopped -> {
                events.trySend(Event.StopObserving)
                produced
            }
            // The right column (index 2) is the second meta column, any other the first.
            is Event.ColumnModeOn -> {
                events.trySend(Event.ChangeSecondColumn(event.mode))
                produced
            }
            is Event.ColumnModeOff -> {
                events.trySend(Event.ChangeFirstColumn(event.mode))
                produced
            }
            // A new order (or the default one) sorts ascending; the same order again reverses it.
            is Event.SortChanged -> {
                events.trySend(Event.ChangeSort(event.order, event.isNewSortOrder))
                produced
            }
            is Event.SetNameMode -> {
                events.trySend(Event.ChangeCompactMode(event.withDescription))
                produced
            }
            is Event.ItemsReordered -> {
                events.trySend(Event.ItemsMoved(event.items, event.movedItemId))
                produced
            }
            is Event.ClearCompleteness -> produced.copy(completeness = event.completeness)
            is Event.CompletenessShown -> produced.copy(showAllDone = false)
            is Event.SaveResult -> produced.copy(showAllDone = event.allDone)
            is Event.ValidationResult -> produced.copy(completeness = event.completeness)
            is Event.SetLoading -> produced.copy(isRefreshing = event.loading)
            is Event.Reset -> {
                events.trySend(Event.StartSearch)
                produced
            }
            is Event.Clear -> {
                events.trySend(Event.StopSearch)
                produced
            }
            is Event.Filter -> {
                // The items are rebuilt with the new filter once this state is stored.
                events.trySend(Event.ObserveTasks(projectId, query))
                produced.copy(filter = event.filter)
            }
        }
    }

    init {
        // Must follow the stateUpdates initializer, since property initializers and init blocks
        // run top to bottom. Nothing is reduced until this collector starts, though events sent
        // earlier wait in the channel.
        stateUpdates.onEach { mutableState.value = it }.launchIn(viewModelScope)
    }

    /* The work the reducer names, done by the functions below and the use cases. */

    private fun CalendarRepository.getTasks(projectId: String, query: String) = getProjectTasks(projectId, query)

    /**
     * Emits the columns once, so combine keeps that list until the observation is restarted.
     */
    private fun DateRepository.getLabels(): Flow<List<ProjectColumnDTO>> = flow { emit(getProjectColumns()) }

    private suspend fun CalendarRepository.updateAssignee(task: ProjectTaskDTO, assigneeId: Int?) =
        changeTaskAssignee(task, assigneeId)

    /** Puts the selected task into the section, before (above) or after the task afterId. */
    private suspend fun CalendarRepository.updateOrder(selectedId: String, afterId: String?, above: Boolean, sectionId: String) {
        // Works on the rows as currently shown, so tasks of collapsed sections and hidden done
        // tasks are not part of the saved order.
        val items = state.value.items.orEmpty().filterIsInstance<TaskTableItem>().toMutableList()
        val moved = items.firstOrNull { it.id == selectedId } ?: return
        items.remove(moved)
        val anchor = items.indexOfFirst { it.id == afterId }
        // Example: rows A,B,C,D, moving B after D with above false. Removing B leaves A,C,D; D is
        // at 2, so B goes to 3, giving A,C,D,B with indexes 0 to 3. With an unknown or null
        // afterId, anchor is -1 and B goes last.
        items.add(if (anchor == -1) items.size else if (above) anchor else anchor + 1, moved)
        saveOrder(selectedId, sectionId, items.mapIndexed { index, item -> TaskOrder(index, item.id, item.parentId) })
    }

    /**
     * The job receives the view model itself and reaches the repositories through its internal
     * aliases.
     */
    private suspend fun CalendarRepository.setTaskCompleted(taskId: String, completed: Boolean, notify: Boolean) =
        TaskStateUpdateJob(this@ProjectTableViewModel, taskId, completed, notify).run()

    private suspend fun CalendarRepository.saveOrder(taskId: String, sectionId: String, orders: List<TaskOrder>) =
        updateTasksOrder(taskId, sectionId, orders)

    /** Asks for a sync and waits until it has finished. */
    private suspend fun CalendarRepository.sync() {
        // trySend returns at once whether or not the channel takes the Unit; startSync is then
        // called directly.
        syncChannel.trySend(Unit)
        startSync()
    }

    /** Adds a task named label to the first column of the project. */
    private suspend fun CalendarRepository.createTask(projectId: String, label: String) {
        // A project without any column gets no task.
        val columnId = labelRepository.getProjectColumns().firstOrNull { it.projectId == projectId }?.projectColumnId ?: return
        changeProjectTaskUseCase.updateTask(
            ProjectTaskDTO(
                taskId = java.util.UUID.randomUUID().toString().uppercase(),
                projectId = projectId,
                name = label,
                creationDate = System.currentTimeMillis(),
                description = "",
                projectColumnId = columnId,
                teamId = null,
                ownerId = boardRepository.getUserInfo().userId,
                planDate = null,
                factDate = null,
                remindDate = null,
            )
        )
        sessionRemoteSource.login(projectId)
    }

    private fun AppPreferences.setSortType(sortType: String) {
        tableSortOrder = sortType
    }

    private fun AppPreferences.setCompactMode(enabled: Boolean) {
        // The name mode is kept in tableFirstColumnValue, and isCompactMode reads it back from
        // there.
        tableFirstColumnValue = enabled
    }

    private fun AppPreferences.isCompactMode(): Boolean = tableFirstColumnValue

    private fun AppPreferences.setFirstColumn(column: String) {
        // The left meta column is stored in tableSecondColumnValue and the right one, below, in
        // tableThirdColumnValue; getFirstColumn and getSecondColumn read those same keys.
        tableSecondColumnValue = column
    }

    private fun AppPreferences.setSecondColumn(column: String) {
        tableThirdColumnValue = column
    }

    private fun getFirstColumn(): ColumnMode =
        ColumnMode.values().firstOrNull { it.name == settings.tableSecondColumnValue } ?: ColumnMode.ASSIGNED

    private fun getSecondColumn(): ColumnMode =
        ColumnMode.values().firstOrNull { it.name == settings.tableThirdColumnValue } ?: ColumnMode.CHECKLIST

    private fun getSortOrder(): SortOrder =
        SortOrder.values().firstOrNull { it.name == settings.tableSortOrder } ?: SortOrder.BY_DEFAULT

    /** A project with a team shows its done tasks. */
    private val ProjectSummary.showCompleted: Boolean get() = users.size > 1
    /**
     * These aliases let the ordering code speak of id, parent and section while reading the row's
     * task, project and column ids.
     */
    private val TaskTableItem.id: String get() = taskId
    private val TaskTableItem.parentId: String get() = projectId
    private val TaskTableItem.sectionId: String get() = projectColumnId

    /**
     * The table rows: the filtered tasks in the chosen order, under a header per column when they
     * span several columns (or a search is on); rows of collapsed columns are left out, and done
     * tasks unless showCompleted. The show-completed row ends the list when done tasks are hidden.
     */
    private fun buildItems(
        loadedTasks: List<ProjectFullInfoTaskDto>,
        labels: List<ProjectColumnDTO>,
        sectionStates: Map<String, Boolean>,
        showCompleted: Boolean,
        showEmptySections: Boolean,
        userId: Int,
    ): List<ListItem> {
        // Filter and sort are read from the State at build time; changing them alone rebuilds
        // nothing until the observation emits or restarts.
        val current = state.value
        val nameMode = settings.isCompactMode()
        val left = getFirstColumn()
        val right = getSecondColumn()
        val rows = taskFilter.filterTasks(current.filter, loadedTasks, userId)
            .map { it.toTaskTableItem(nameMode, left, right) }
        // BY_DEFAULT has no comparator, so rows keep the order taskFilter returns and the
        // direction flag is ignored.
        val comparator: Comparator<TaskTableItem>? = when (current.sort.first) {
            SortOrder.BY_DEFAULT -> null
            SortOrder.BY_NAME -> TaskOrderComparator()
            SortOrder.BY_ASSIGNED_TO -> TaskTimeComparator<TaskTableItem>()
            SortOrder.BY_DEADLINE -> TaskOrderComparator2()
            SortOrder.BY_CHECKLIST -> ArchivedFlagComparator()
            SortOrder.BY_ATTACHMENTS -> CompletedLastComparator<TaskTableItem>()
        }
        val sorted = when {
            comparator == null -> rows
            // The comparator is used as is when ascending; otherwise its reversed() form is used.
            current.sort.second -> rows.sortedWith(comparator)
            else -> rows.sortedWith(comparator.reversed())
        }
        // Done rows are dropped after sorting, so hiding them never changes the order of the rest.
        val visible = if (showCompleted) sorted else sorted.filter { it.state != ItemState.DONE }
        val items = mutableListOf<ListItem>()
        // Only this project's columns are kept, ordered by DateComparator, which fixes the header
        // order.
        val columns = labels.filter { it.projectId == projectId }.sortedWith(DateComparator())
        val usedColumns = visible.map { it.projectColumnId }.toSet()
        // Example: rows in columns X and Y give two used columns, so headers appear. Rows only in
        // X, with no search, give a flat list without headers. During a search, headers appear
        // once more than one section has been seen before.
        if (usedColumns.size > 1 || (showEmptySections && sectionIds.size > 1)) {
            columns.forEach { column ->
                val columnRows = visible.filter { it.projectColumnId == column.projectColumnId }
                // Outside a search, columns without visible rows get no header.
                if (columnRows.isEmpty() && !showEmptySections) return@forEach
                // A collapsed column keeps its header, marked not expanded, but its rows are left
                // out.
                val expanded = sectionStates[column.projectColumnId] ?: true
                // Records the column so StartSearch can expand it and the header rule above counts
                // it.
                sectionIds.add(column.projectColumnId)
                items.add(TodoColumnHeaderItem(column.projectColumnId, column.name, expanded))
                if (expanded) items.addAll(columnRows)
            }
        } else {
            items.addAll(visible)
        }
        // The check runs on sorted, not visible, so done tasks in collapsed columns still add the
        // show-completed row.
        return if (!showCompleted && sorted.any { it.state == ItemState.DONE }) items + showCompletedItem else items
    }

    /** One table row; the pairs say whether the left and the right column show that value. */
    private fun ProjectFullInfoTaskDto.toTaskTableItem(nameMode: Boolean, left: ColumnMode, right: ColumnMode): TaskTableItem {
        // Only the state is taken from the details mapping; every other field is copied from the
        // DTO.
        val row = toTaskDetailsItem(null)
        // Example: left ASSIGNED and right CHECKLIST give assignee (true,false), checklist
        // (false,true), author and files (false,false).
        fun shown(mode: ColumnMode) = Pair(left == mode, right == mode)
        return TaskTableItem(
            taskId = taskId,
            projectId = projectId,
            taskName = name,
            description = description,
            projectColumnId = projectColumnId,
            planDate = planDate.toLocalDateTimeOrNull(),
            factDate = factDate.toLocalDateTimeOrNull(),
            creationDate = creationDate.toLocalDateTimeOrNull(),
            assigneeId = teamId,
            taskOwnerId = ownerId,
            assigneeUrl = userDTO?.photoUrl.orEmpty(),
            state = row.state,
            hasAttachments = projectTaskFileEntities.isNotEmpty(),
            attachmentsSize = projectTaskFileEntities.size,
            hasChecklist = checklist.isNotEmpty(),
            checklistSize = checklist.size,
            repeatTypeId = repeatTypeId,
            repeatRule = repeatRule,
            factArrayDate = factArrayDate,
            taskOwner = ownerDTO ?: UserDTO(ownerId, true, "", "", "", ""),
            shouldShowDescription = nameMode,
            shouldShowAuthor = shown(ColumnMode.AUTHOR),
            shouldShowAssignee = shown(ColumnMode.ASSIGNED),
            shouldShowChecklist = shown(ColumnMode.CHECKLIST),
            shouldShowFiles = shown(ColumnMode.ATTACHMENTS),
        )
    }
}

/** The table's state under the name the screen uses. */
typealias TableState = ProjectTableViewModel.State

/** Sent by tryDeleteTask when the task could not be deleted. */
internal val PROJECT_NOT_FOUND: ProjectTableViewModel.Event = ProjectTableViewModel.Event.DeleteRefused

/** The sync states, as ProjectTableSyncCoroutine observes them. */
internal fun Channel<Preferences>.observeSessionState(): Flow<Preferences> = receiveAsFlow()

/* The use-case calls under the names that the table's jobs use (TaskStateUpdateJob, UpdateTasksOrderCoroutine). */
internal suspend fun CalendarRepository.findTaskById(taskId: String): ProjectTaskDTO? = getEntity(taskId)

/**
 * Forwards the whole order list to reorderTasks.
 */
internal suspend fun ChangeProjectTaskUseCase.changeTasksOrder(tasks: List<TaskOrder>) = reorderTasks(tasks)

/**
 * Forwards the project id to checkProjectFullyCompleteness and returns its yes or no.
 */
internal suspend fun TasksCompletenessChecker.check(projectId: String): Boolean = checkProjectFullyCompleteness(projectId)

/**
 * Passes the task and its date through to checkTaskCompleteness; a null result is returned as is.
 */
internal suspend fun TasksCompletenessChecker.validate(taskDate: Long?, task: ProjectTaskDTO): CompletenessResult? =
    checkTaskCompleteness(taskDate, task)
