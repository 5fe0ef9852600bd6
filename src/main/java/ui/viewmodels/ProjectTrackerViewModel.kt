/*
 * Drives a weekly task tracker screen by reducing events into immutable State snapshots. Events go
 * into the syncRequests channel, and a flow in viewModelScope reduces each one against the current
 * stateFlow value, publishing only states that differ from the last. Several branches of reduce
 * send follow-up events into the same channel, so a week shift passes through WeekLoaded, which
 * starts a task load. Task loads are serialized through loadJob. Time-tracking entries are
 * buffered per task and saved through a debounced conflated channel, and any leftover entries are
 * flushed when the view model is cleared.
 */
package ui.viewmodels

import androidx.lifecycle.viewModelScope
import app.deeplink.DBUpdateManager
import app.deeplink.TrackerTaskStateUpdate
import app.di.TaskFilter
import app.project.model.ProjectFullInfoTaskDto
import app.ui.items.ShowCompletedTasksItem
import app.ui.navigation.toTaskDto
import app.ui2.BaseViewModel
import app.views.ListItem
import data.model.ProjectTaskDTO
import data.model.TaskFilterDTO
import datasource.CommentRemoteSource
import interactors.DeleteTaskInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.date.DateFields
import app.date.SortDirection
import app.preferences.Preferences
import usecases.BoardRepository
import usecases.CalendarRepository
import usecases.ChangeProjectTaskUseCase
import usecases.DashboardRepository
import app.util.SortOrderMapper

class ProjectTrackerViewModel(
    internal val getProjectsTasksUseCase: CalendarRepository,
    internal val getUsersUseCase: BoardRepository,
    internal val getProjectDetailsUseCase: DashboardRepository,
    private val changeProjectTaskUseCase: ChangeProjectTaskUseCase,
    internal val saveTaskDiffUseCase: CommentRemoteSource,
    private val dbUpdateManager: DBUpdateManager,
    private val syncChannel: SendChannel<Unit>,
    internal val syncStateChannel: Channel<Preferences>,
    internal val deleteTaskInteractor: DeleteTaskInteractor,
    internal val taskFilterDelegate: TaskFilter
) : BaseViewModel() {
    /**
     * One snapshot the screen renders; reduce never mutates it and returns a copy with the changed
     * fields. A null tasks list marks a load in progress: WeekShifted and WeekLoaded clear it, and
     * only TasksLoaded fills it.
     */
    data class State(
        val loading: Boolean = false,
        val weekText: String = "",
        val tasks: List<ListItem>? = null,
        val showCompletedTasksState: Boolean = false,
        val refreshState: Boolean = false,
        val searchInProgress: Boolean = false,
        val filter: TaskFilterDTO = TaskFilterDTO(null, null, null),
    )

    /**
     * Inputs to reduce. Some come from the screen, and WeekLoaded, SearchInProgress,
     * ProjectChanged and Search are also sent back into syncRequests by reduce itself.
     */
    sealed class Event {
        object ViewClosed : Event()
        object Refresh : Event()
        class Search(val query: String = "") : Event()
        class TasksLoaded(val tasks: List<ListItem>?) : Event()
        object SyncRequested : Event()
        object ToggleCompleted : Event()
        object Reset : Event()
        class SearchInProgress(val searchInProgress: Boolean) : Event()

        class WeekShifted(val reset: Boolean, val forward: Boolean) : Event()
        class WeekLoaded(val weekText: String) : Event()
        class WeekTextUpdated(val weekText: String) : Event()
        class FilterChanged(val filter: TaskFilterDTO) : Event()
        class ProjectSelected(val projectId: String) : Event()
        class ProjectChanged(val id: ProjectTaskDTO?) : Event()
        class SelectTask(val taskId: String) : Event()
        class OpenTask(val taskId: String, val projectId: String) : Event()
        class TrackTime(val time: Long, val taskId: String, val start: Boolean) : Event()
        class ScrollToDay(val day: Int) : Event()

        companion object {
            /** The pull-to-refresh request: a sync. */
            val ForceUpdate get() = SyncRequested
        }
    }

    /** The task change use case, as the assignee change names it. */
    internal val taskQueryUseCase get() = changeProjectTaskUseCase

    /**
     * The one running task load; loadTasks cancels it before launching another, and ViewClosed
     * cancels it outright.
     */
    private var loadJob: Job? = null
    /**
     * Written by SelectTask and read by ScrollToDay; when the task id is not found it becomes
     * null, and ScrollToDay then does nothing.
     */
    private var selectedProject: ProjectTaskDTO? = null
    /**
     * Written only by setInitialSettings, from the value ProjectSelected carries; loads started
     * earlier pass its initial value.
     */
    private var userId: String = ""
    internal var initialLoad = true


    private var searchQuery = ""
    internal val projects = arrayListOf<ProjectFullInfoTaskDto>()
    internal var weekDays = listOf<DateFields>()
    private val today = DateFields.now()
    /**
     * First day of the next week WeekShifted will build; each shift advances it by seven days.
     */
    private var selectedDate = today.with(SortOrderMapper.previousOrSame(SortDirection.MONDAY))
    /**
     * h holds at most one pending update per task id; g is conflated, so only the latest list sent
     * waits for the debounced collector in init.
     */
    private val taskDiffBuffer = object { val g = Channel<List<PendingTaskUpdate>>(Channel.CONFLATED); val h = mutableListOf<PendingTaskUpdate>() }
    /**
     * The debounced collector runs in viewModelScope, which stops when the view model is cleared,
     * so entries still in h are saved here.
     */
    override fun onCleared() {
        val list = taskDiffBuffer.h as List<PendingTaskUpdate>
        if (list.isNotEmpty()) {
            saveTasks(list)
        }
    }
    internal val lazyFilter = lazy { ShowCompletedTasksItem() }

    /**
     * Unlimited capacity, so the trySend calls made from inside reduce are not dropped for lack of
     * room.
     */
    val syncRequests = Channel<Event>(Channel.UNLIMITED)
    /** Whether the project has any task at all, before the search and the filter. */
    val hasProjectTasks get() = projects.isNotEmpty()
    val stateFlow = MutableStateFlow(State())

    /**
     * Stores query as searchQuery so that WeekLoaded, Search reloads and FilterChanged reuse it;
     * the third argument comes from showCompletedTasksState, or is true for Reset.
     */
    fun loadTasks(
        userId: String,
        query: String,
        reset: Boolean
    ) {

        searchQuery = query
        // Cancelling first means results from an older query or week cannot arrive after the newer
        // request starts.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            observeTasksByProjectId(
                userId, query, reset
            )
        }
    }

    private suspend fun setInitialSettings(
        userId: String
    ) {
        this@ProjectTrackerViewModel.userId = userId
        val user = getUsersUseCase.getCurrentUser()
        // 6 and 7 mark Saturday and Sunday as the first day of the week, anything else means Monday
        selectedDate = today.with(
            when (user.uiFirstWeekDay) {
                6 -> SortDirection.SATURDAY
                7 -> SortDirection.SUNDAY
                else -> SortDirection.MONDAY
            }.let { SortOrderMapper.previousOrSame(it) }
        )
    }

    /**
     * The list is copied because callers pass h itself, which is cleared below while the write
     * still runs in dbUpdateManager.scope.
     */
    private fun saveTasks(list: List<PendingTaskUpdate>) {
        val copyList = arrayListOf<PendingTaskUpdate>()
        copyList.addAll(list)
        dbUpdateManager.scope.launch {
            TrackerTaskStateUpdate(dbUpdateManager, copyList)()
        }
        val pending = taskDiffBuffer.h as MutableList<PendingTaskUpdate>
        // Sending the now empty list replaces anything still held in the conflated channel, and
        // the collector in init skips empty lists, so the same entries are not saved twice.
        pending.clear()
        (taskDiffBuffer.g as Channel<List<PendingTaskUpdate>>).trySend(pending)
    }

    init {
        // map handles one event at a time in send order, so events sent from inside reduce are
        // reduced only after the current one is published.
        syncRequests.receiveAsFlow().map {
            reduce(it)
        }.distinctUntilChanged().onEach {
            stateFlow.value = it
        }.launchIn(viewModelScope)
        (taskDiffBuffer.g as Channel<List<PendingTaskUpdate>>).receiveAsFlow().debounce(1000L).onEach {
            if (it.isNotEmpty())
                saveTasks(it)
        }.launchIn(viewModelScope)
    }

    /**
     * Suspends only in ProjectSelected, where it waits for the current user; later events wait
     * behind it.
     */
    private suspend fun reduce(event: Event): State {
        val state = stateFlow.value
        return when (event) {
            is Event.ProjectSelected -> {
                setInitialSettings(
                    event.projectId
                )
                state
            }
            is Event.WeekShifted -> {
                // Placeholders only: the loop below always overwrites them at steps 0 and 6.
                var start = DateFields.now()
                var end = DateFields.now()
                val weekDays = arrayListOf<DateFields>()
                if (event.reset) {
                    // selectedDate already points one day past the last built week. For example,
                    // after building days 1 to 7 it is 8, and 8 minus 14 gives -6, so days -6 to 0
                    // are built: the week before.
                    selectedDate = selectedDate.plusWeeks(-2)
                }
                // Builds seven consecutive days and leaves selectedDate on the day after the last
                // one.
                repeat(7) {
                    when (it) {
                        0 -> start = selectedDate
                        6 -> end = selectedDate
                    }
                    weekDays.add(selectedDate)
                    selectedDate = selectedDate.plusDays(1)
                }
                this.weekDays = weekDays
                // Every shift updates the week text and reloads tasks through WeekLoaded.
                if (event.forward) {
                    syncRequests.trySend(Event.WeekLoaded(formatDateRange(start, end, today)))
                } else {
                    syncRequests.trySend(Event.WeekLoaded(formatDateRange(start, end, today)))
                }

                // loading stays true until TasksLoaded arrives.
                state.copy(loading = true, tasks = null)
            }
            is Event.WeekTextUpdated -> state.copy(weekText = event.weekText, tasks = null)
            is Event.WeekLoaded -> {
                // The current showCompletedTasksState is passed as the reset argument.
                loadTasks(
                    userId,
                    searchQuery,
                    stateFlow.value.showCompletedTasksState
                )
                state.copy(tasks = null, weekText = event.weekText)
            }
            is Event.TasksLoaded -> {
                state.copy(loading = false, tasks = event.tasks)
            }
            is Event.TrackTime -> {
                // Entries are appended as (start, time) pairs in arrival order. For example, task
                // A started at 100 and stopped at 160 holds [(true, 100), (false, 160)].
                val projects = taskDiffBuffer.h as MutableList<PendingTaskUpdate>
                val updates = taskDiffBuffer.g as Channel<List<PendingTaskUpdate>>
                val project = projects.firstOrNull { it.taskId == event.taskId }
                if (project != null) {
                    val timestampUpdates = project.timestampUpdates.toMutableList()
                    timestampUpdates.add(event.start to event.time)
                    val updated = PendingTaskUpdate(
                        taskId = event.taskId,
                        timestampUpdates = timestampUpdates
                    )
                    // Removing and re-adding moves the task's entry to the end of h; each send
                    // restarts the debounce.
                    projects.remove(project)
                    updates.trySend(projects)
                    projects.add(updated)
                    updates.trySend(projects)
                } else {
                    val updated = PendingTaskUpdate(
                        taskId = event.taskId,
                        timestampUpdates = listOf(event.start to event.time)
                    )
                    projects.add(updated)
                    updates.trySend(projects)
                }
                state
            }
            is Event.ScrollToDay -> {
                val project = selectedProject
                if (project != null) {
                    // The value -1 becomes null before being handed to ChangeTaskAssigneeAction.
                    val day = if (event.day == -1) null else event.day
                    viewModelScope.launch {
                        ChangeTaskAssigneeAction(
                            project,
                            day, this@ProjectTrackerViewModel
                        )()
                    }
                }
                state
            }
            is Event.SelectTask -> {
                // Looks up the task in the loaded projects and converts the match; no match gives
                // null.
                val item = projects.find { it.taskId == event.taskId }?.let {
                    it.toTaskDto()
                }
                selectedProject = item
                syncRequests.trySend(Event.ProjectChanged(item))
                state
            }
            is Event.ProjectChanged -> {
                // Only a non-null task is sent as a TaskWrapper effect.
                event.id?.let { effectChannel.trySend(TaskWrapper(it)) }
                state
            }
            is Event.SearchInProgress -> state.copy(refreshState = event.searchInProgress)
            is Event.Reset -> {
                // Clears the search: loadTasks also stores the empty query as searchQuery.
                loadTasks(
                    userId,
                    "",
                    true
                )
                state.copy(showCompletedTasksState = true)
            }
            is Event.SyncRequested -> {
                // Routed through SearchInProgress, which sets refreshState, the field the
                // refreshing extension reads.
                syncRequests.trySend(Event.SearchInProgress(true))
                viewModelScope.launch {
                    StartSyncCoroutine(this@ProjectTrackerViewModel).run(this)
                }
                syncChannel.trySend(Unit)
                state
            }
            is Event.ViewClosed -> {
                loadJob?.cancel()
                state
            }
            is Event.Search -> {
                loadTasks(
                    userId,
                    event.query,
                    stateFlow.value.showCompletedTasksState
                )
                state
            }
            is Event.OpenTask -> {
                viewModelScope.launch {
                    TryDeleteTaskCoroutine(this@ProjectTrackerViewModel, event.taskId, event.projectId)()
                }
                state
            }
            is Event.ToggleCompleted -> {
                state.copy(searchInProgress = true)
            }
            is Event.Refresh -> {
                state.copy(searchInProgress = false)
            }
            is Event.FilterChanged -> {
                // Search is queued and reduced only after this copy is published, so the reload
                // starts with the new filter already in stateFlow.
                syncRequests.trySend(Event.Search(searchQuery))
                state.copy(filter = event.filter)
            }
        }
    }
}

/** The pull-to-refresh indicator of the tracker. */
val ProjectTrackerViewModel.State.refreshing get() = refreshState
