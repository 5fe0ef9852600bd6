/*
 * Runs a project calendar screen by handling events one at a time. Each event posted to
 * eventChannel goes through handleEvent, which returns the next State, and only a changed State is
 * written to uiState. Some events just copy the state. Others launch coroutines in viewModelScope
 * that load tasks, watch dots or change a task, and those coroutines report back by sending more
 * events into the same channel. The task list combines the project's task flow with its summary,
 * then filters by access, date, repeat type and the user's filter. ChangeProject is expected
 * first, because it sets the projectId and selectedDate that later events read.
 */
package ui.viewmodels

import androidx.lifecycle.viewModelScope
import ru.cleverpumpkin.calendar.CalendarDate
import app.deeplink.CompletenessResult
import app.deeplink.TasksCompletenessChecker
import app.di.TaskFilter
import app.project.model.ProjectFullInfoTaskDto
import app.project.model.ProjectSummary
import app.ui.items.ShowCompletedTasksItem
import app.ui.items.ShowNoDeadlineTasksItem
import app.ui.items.TaskDetailsItem
import app.ui.navigation.endsAfter
import app.ui.navigation.isArchived
import app.ui.navigation.isOnWeekday
import app.ui.navigation.matchesRepeatDate
import app.ui.navigation.startsBefore
import app.ui.navigation.toProjectTaskDto
import app.ui.navigation.toTaskDetailsItem
import app.ui2.BaseViewModel
import app.util.AppUtils
import app.views.ListItem
import data.model.ProjectTaskDTO
import data.model.TaskFilterDTO
import datasource.CommentRemoteSource
import datasource.SessionRemoteSource
import interactors.DeleteTaskInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import app.preferences.AppPreferences
import ru.cleverpumpkin.calendar.CalendarView
import ru.cylara.core.ui.model.RepeatType
import usecases.BoardRepository
import usecases.CalendarRepository
import usecases.ChangeProjectTaskUseCase
import usecases.DashboardRepository
import java.util.Calendar
import java.util.Date

/**
 * Besides the state flow, the view model keeps mutable session fields (project, date, cached
 * tasks, running jobs). Both the event collector and the task-loading coroutine read and write
 * these fields.
 */
class ProjectCalendarViewModel(
    private val getProjectsTasksUseCase: CalendarRepository,
    private val getUsersUseCase: BoardRepository,
    private val getProjectDetailsUseCase: DashboardRepository,
    internal val changeProjectTaskUseCase: ChangeProjectTaskUseCase,
    internal val deleteTaskInteractor: DeleteTaskInteractor,
    internal val saveTaskDiffUseCase: CommentRemoteSource,
    internal val syncOrdersUseCase: SessionRemoteSource,
    internal val tasksCompletenessChecker: TasksCompletenessChecker,
    private val appPrefs: AppPreferences,
    private val taskFilterDelegate: TaskFilter,
) : BaseViewModel() {

    /**
     * Null until ChangeProject, SelectDate or a task load sets it; Close and Reload dereference it
     * with !!, so they rely on one of those having run first.
     */
    private var selectedDate: Date? = null
    /**
     * Empty until ChangeProject; SelectDate, Close and Reload read it.
     */
    internal var projectId: String = ""
    /**
     * Set by SelectTask; SelectProject changes the assignee of this task and does nothing while it
     * is null.
     */
    private var selectedProject: ProjectTaskDTO? = null
    /**
     * The task-list coroutine; each load cancels the previous one, so at most one list collector
     * runs.
     */
    private var observeJob: Job? = null
    /**
     * The dots coroutine started by Reload; Cancel stops it together with observeJob.
     */
    private var detailsJob: Job? = null

    /**
     * The latest unfiltered task list, replaced in full on each emission; SelectTask searches it
     * by task id.
     */
    private val loadedTasks = mutableListOf<ProjectFullInfoTaskDto>()
    /**
     * Reset and recounted by applyTasksFilter just before appointTasksLabels reads it, so the
     * marker item matches the same emission.
     */
    internal var hasUnscheduledTasks = false
    private var unscheduledCount = 0
    /**
     * Created on first use and then reused, so every list that hides finished tasks ends with the
     * same item instance.
     */
    private val lazyDayFilter =
        lazy { ShowCompletedTasksItem() }

    /**
     * Unlimited capacity lets handlers and coroutines post follow-up events with trySend while the
     * collector is still busy with an earlier event.
     */
    val eventChannel = Channel<Event>(Channel.UNLIMITED)
    /**
     * Written only by the collector started in init; handlers read its value as the base for the
     * next state.
     */
    internal val uiState = MutableStateFlow(State())

    /* The dependencies under the names that the calendar's jobs read (CalendarDotsObserver, CalendarTaskStateCoroutine, ChangeTaskPlanDateContinuation). */
    internal val projectTasksUseCase get() = getProjectsTasksUseCase
    internal val taskRepository get() = saveTaskDiffUseCase
    internal val sessionRemoteSource get() = syncOrdersUseCase

    /* The task work the events start, each through its function or job: changeTaskAssignee, changeTaskPlanDate, CalendarTryDeleteTaskCoroutine, updateTaskState. */
    private suspend fun ChangeProjectTaskUseCase.changeAssignee(task: ProjectTaskDTO, assigneeId: Int?) =
        changeTaskAssignee(task, assigneeId)

    /**
     * Reorders the arguments and passes the view model itself, so the plan-date change can post
     * back through it.
     */
    private suspend fun ChangeProjectTaskUseCase.changePlanDate(taskId: String, year: Int, month: Int, day: Int) =
        changeTaskPlanDate(year, month, day, taskId, this@ProjectCalendarViewModel)

    /**
     * Builds a CalendarTryDeleteTaskCoroutine bound to this view model and invokes it at once.
     */
    private suspend fun DeleteTaskInteractor.deleteTask(taskId: String, projectId: String) =
        CalendarTryDeleteTaskCoroutine(this@ProjectCalendarViewModel, taskId, projectId)()

    private suspend fun CommentRemoteSource.saveTaskState(taskId: String, isDone: Boolean, notify: Boolean, deadline: Long) =
        updateTaskState(taskId, isDone, notify, deadline)

    /**
     * map suspends on handleEvent, so events are handled strictly in order. A suspending branch
     * such as ChangeProject holds back later events. Because State is a data class,
     * distinctUntilChanged skips writing a state that is structurally equal to the last one.
     */
    init {
        eventChannel.receiveAsFlow()
            .map { handleEvent(it) }
            .distinctUntilChanged()
            .onEach { uiState.value = it }
            .launchIn(viewModelScope)
    }

    /**
     * These events carry both screen input and coroutine results. The when in handleEvent is
     * exhaustive over them, so any new subclass needs a branch there.
     */
    sealed class Event {
        class ShowTasks(val tasks: List<ListItem>?) : Event()
        class SelectTask(val taskId: String) : Event()
        class ShowProjectDetails(val task: ProjectTaskDTO?) : Event()
        class JumpToDate(val date: Date) : Event()
        class ToggleCompleted(val checked: Boolean) : Event()
        class SetViewMode(val mode: Int) : Event()
        class SetTaskDate(
            val taskId: String,
            val year: Int,
            val month: Int,
            val day: Int
        ) : Event()

        class ShowCompleteness(val completeness: CompletenessResult?) : Event()
        /** After a task's done mark: whether the project may be fully complete, and the task's message. */
        class SetCheckEnabled(val enabled: Boolean) : Event()
        class UpdateStatusCompletion(val completeness: CompletenessResult?) : Event()
        class UpdateTaskState(
            val taskId: String,
            val isDone: Boolean,
            val notify: Boolean,
            val deadline: Long
        ) : Event()

        class OpenTask(val taskId: String, val projectId: String) : Event()
        class ShowDots(val dots: List<CalendarView.DateIndicator>) : Event()
        class ChangeProject(val projectId: String, val date: Date) : Event()
        class SelectDate(val date: Date) : Event()
        class ApplyFilter(val filter: TaskFilterDTO) : Event()
        class SelectProject(val assigneeId: Int) : Event()
        object Reload : Event()
        object Close : Event()
        object Cancel : Event()
        object Refresh : Event()
    }

    /**
     * firstDayOfWeek is non-null only in the state produced by SetViewMode; SelectDate, ShowDots
     * and ShowTasks reset it to null. tasks is null while nothing is loaded, after clearing, or
     * when access is denied.
     */
    data class State(
        val loading: Boolean = false,
        val firstDayOfWeek: Int? = null,
        val tasks: List<ListItem>? = null,
        val dots: List<CalendarView.DateIndicator> = emptyList(),
        val showCompletedTasksState: Boolean = false,
        val fullyCompleteness: Boolean = false,
        val taskCompletenessInfo: CompletenessResult? = null,
        val filter: TaskFilterDTO = TaskFilterDTO(null, null, null)
    )

    /**
     * Adapts a CalendarDate and an Int to CalendarView.DateIndicator; the Int given as day is
     * returned unchanged as the color.
     */
    class DotIndicator(
        private val index: CalendarDate,
        private val day: Int,
    ) : CalendarView.DateIndicator {
        override val color: Int get() {
            return day
        }

        override val date: CalendarDate get() {
            return index
        }
    }

    /**
     * Every branch starts from the state read once at the top. Launched work is not awaited, so
     * the returned state never includes its result; results arrive later as events. ChangeProject
     * is the only branch that suspends before returning.
     */
    private suspend fun handleEvent(event: Event): State {
        val uiState = uiState.value
        return when (event) {
            is Event.ChangeProject -> {
                setInitialSettings(event.projectId, event.date)
                uiState
            }

            is Event.SetViewMode -> uiState.copy(firstDayOfWeek = event.mode, tasks = null)

            is Event.SelectDate -> {
                // The loaded list keeps the show-completed flag that is current when this event is
                // handled.
                observeTasksByProject(projectId, event.date, this.uiState.value.showCompletedTasksState)
                uiState.copy(firstDayOfWeek = null, tasks = null)
            }

            is Event.ShowDots -> uiState.copy(firstDayOfWeek = null, dots = event.dots)
            is Event.ShowTasks -> uiState.copy(firstDayOfWeek = null, tasks = event.tasks)
            is Event.ToggleCompleted -> uiState.copy(fullyCompleteness = event.checked)
            is Event.ShowCompleteness -> uiState.copy(taskCompletenessInfo = event.completeness)
            is Event.SetCheckEnabled -> uiState.copy(fullyCompleteness = event.enabled)
            is Event.UpdateStatusCompletion -> uiState.copy(taskCompletenessInfo = event.completeness)
            is Event.JumpToDate -> {
                // A date at 15:30 local time becomes that day's 00:00 in the system zone, stored
                // as epoch milliseconds; the state is unchanged.
                val zoneId = ZoneId.systemDefault()
                val localDate = Instant.ofEpochMilli(event.date.time)
                    .atZone(zoneId)
                    .toLocalDate()
                val startOfDayMillis = ZonedDateTime.of(localDate, LocalTime.MIDNIGHT, zoneId)
                    .toEpochSecond() * 1000
                appPrefs.lastCalendarDate = startOfDayMillis
                uiState
            }

            is Event.SelectProject -> {
                selectedProject?.let { task ->
                    // -1 means "no assignee"
                    val assignee = if (event.assigneeId == -1) null else event.assigneeId
                    // Launched separately so the event queue is not blocked while the assignee
                    // change runs.
                    viewModelScope.launch {
                        changeProjectTaskUseCase.changeAssignee(task, assignee)
                    }
                }
                uiState
            }

            is Event.OpenTask -> {
                viewModelScope.launch {
                    deleteTaskInteractor.deleteTask(event.taskId, event.projectId)
                }
                uiState.copy(tasks = null)
            }

            is Event.SetTaskDate -> {
                viewModelScope.launch {
                    changeProjectTaskUseCase.changePlanDate(
                        event.taskId,
                        event.year,
                        event.month,
                        event.day
                    )
                }
                uiState
            }

            is Event.UpdateTaskState -> {
                viewModelScope.launch {
                    saveTaskDiffUseCase.saveTaskState(
                        event.taskId, event.isDone, event.notify, event.deadline
                    )
                }
                uiState
            }

            is Event.SelectTask -> {
                // With no matching id, selectedProject becomes null, replacing any earlier
                // selection, and the follow-up ShowProjectDetails sends no effect.
                selectedProject = loadedTasks
                    .find { it.taskId == event.taskId }
                    ?.toProjectTaskDto()
                eventChannel.trySend(Event.ShowProjectDetails(selectedProject))
                uiState
            }

            is Event.ShowProjectDetails -> {
                event.task?.let { effectChannel.trySend(TaskArgs(it)) }
                uiState
            }

            Event.Close -> {
                // Reloads with finished tasks included whatever the current flag is. With the flag
                // true, applyTasksFilter takes its else branch and keeps the full list.
                observeTasksByProject(projectId, selectedDate!!, true)
                uiState.copy(showCompletedTasksState = true)
            }

            Event.Cancel -> {
                // Stops both collectors but keeps the state, so the last list and dots stay on
                // screen.
                observeJob?.cancel()
                detailsJob?.cancel()
                uiState
            }

            Event.Reload -> {
                // The id is copied so this dots job keeps the project current at launch,
                // even if a later ChangeProject replaces the field.
                val projectId = projectId
                // Only one dots collector runs at a time, and a Reload restarts it.
                detailsJob?.cancel()
                // Runs the observer on the copied id, not the field.
                detailsJob = viewModelScope.launch {
                    CalendarDotsObserver(this@ProjectCalendarViewModel, projectId).observe()
                }

                observeTasksByProject(projectId, selectedDate!!, this.uiState.value.showCompletedTasksState)
                uiState
            }

            Event.Refresh -> {
                // Clears the completeness result and check flag together.
                uiState.copy(fullyCompleteness = false, taskCompletenessInfo = null)
            }

            is Event.ApplyFilter -> {
                // The state returned here, with the new filter, is written to uiState before the
                // queued Reload is handled. The reload's appointTasksLabels therefore reads the
                // new filter.
                eventChannel.trySend(Event.Reload)
                uiState.copy(filter = event.filter)
            }
        }
    }

    /**
     * Suspends on getCurrentUser. The SetViewMode it sends is handled after the unchanged state
     * this event returns.
     */
    private suspend fun setInitialSettings(projectId: String, date: Date) {
        this.projectId = projectId
        this.selectedDate = date
        // The user's first week day is an ISO number (6 = Saturday, 7 = Sunday)
        val firstDayOfWeek =
            when (getUsersUseCase.getCurrentUser().uiFirstWeekDay) {
                // An ISO value of 7 maps to Calendar.SUNDAY; any value other than 6 or 7,
                // including 1, falls back to Calendar.MONDAY.
                6 -> Calendar.SATURDAY
                7 -> Calendar.SUNDAY
                else -> Calendar.MONDAY
            }
        eventChannel.trySend(Event.SetViewMode(firstDayOfWeek))
    }

    private fun observeTasksByProject(
        projectId: String,
        date: Date,
        showCompletedTasks: Boolean,
    ) {
        // Recorded even on SelectDate, so a later Close or Reload reuses this date.
        this.selectedDate = date

        observeJob?.cancel()
        observeJob = viewModelScope.launch {
            // The user id is fetched once per load; the access check and label filtering use it
            // for every emission of this load.
            val userId = getUsersUseCase.getCurrentUser().userId

            val taskList = getProjectsTasksUseCase.getProjectTasks(projectId)
            val project = getProjectDetailsUseCase.getProjectDetails(projectId)

            // combine emits once both flows have emitted, then again whenever either one changes.
            combine(taskList, project, ::Pair)
                .onEach {
                    // The cache is written on the main dispatcher, where viewModelScope handles
                    // events, so SelectTask never sees a half-filled list.
                    withContext(Dispatchers.Main.immediate) {
                        loadedTasks.clear()
                        loadedTasks.addAll(it.first)
                    }
                }
                .applyTasksFilter(userId, showCompletedTasks, date)
                .distinctUntilChanged()
                .flowOn(Dispatchers.Default)
                .collect { eventChannel.trySend(Event.ShowTasks(it)) }
        }
    }

    /**
     * Returns null when the summary is missing, its status is "deleted", or the user is neither
     * the assignee nor a member. The unscheduled count runs first on every emission; for example,
     * three tasks with no plan date, no fact date and not archived give
     * ShowNoDeadlineTasksItem(3).
     */
    private fun Flow<Pair<List<ProjectFullInfoTaskDto>, ProjectSummary?>>.applyTasksFilter(
        userId: Int,
        showCompletedTasks: Boolean,
        date: Date,
    ): Flow<List<ListItem>?> = map { (tasks, project) ->
        unscheduledCount = 0
        hasUnscheduledTasks = false
        tasks.forEach { task ->
            if (task.planDate == null && task.factDate == null && !task.isArchived()) {
                unscheduledCount++
                hasUnscheduledTasks = true
            }
        }

        when {
            project == null || project.status == "deleted" -> null
            project.assignedTo != userId && !project.members.map { it.userId }.contains(userId) -> null
            // For a visible project with finished tasks hidden, any item with a factDate is
            // removed and the shared marker goes last. For example, five items with two finished
            // leave three plus the marker. Non-task items such as the no-deadline marker are kept.
            !project.isHidden && !showCompletedTasks -> {
                val filteredTasks = appointTasksLabels(tasks, date, userId)
                val sign = filteredTasks.filterIsInstance<TaskDetailsItem>().any { item -> item.factDate != null }

                if (sign) {
                    return@map filteredTasks
                        .filter { item -> item !is TaskDetailsItem || item.factDate == null } + lazyDayFilter.value
                } else {
                    filteredTasks
                }
            }

            else -> {
                appointTasksLabels(tasks, date, userId)
            }
        }
    }

    private fun appointTasksLabels(
        task: List<ProjectFullInfoTaskDto>,
        date: Date,
        userId: Int,
    ): List<ListItem> {
        // Each task is turned into a TaskDetailsItem relative to the selected day's millis before
        // the repeat checks run.
        val tasks = task.map { it.toTaskDetailsItem(date.time) }
        val filteredTasks = tasks.filter { item ->
            when (item.task.repeatTypeId) {
                // A finished daily task shows only on a matching repeat date; an open one shows
                // while the day lies between its start and end.
                RepeatType.DAILY.typeId -> {
                    if (item.factDate != null) {
                        item.matchesRepeatDate(date)
                    } else {
                        item.startsBefore(date) && item.endsAfter(date)
                    }
                }

                // Weekly tasks follow the same rule and must also fall on the day's weekday.
                RepeatType.WEEKLY.typeId -> {
                    if (item.factDate == null) {
                        item.startsBefore(date) && item.isOnWeekday(date) && item.endsAfter(date)
                    } else {
                        item.matchesRepeatDate(date) && item.isOnWeekday(date)
                    }
                }

                else -> {
                    // The start is converted with the system zone offset in force at that local
                    // time; with no start date, null is passed on to isInRange.
                    val endOfDayMillis = AppUtils.dateToEndOfDayMillis(date)
                    val startOfDayMillis = AppUtils.dateToStartOfDayMillis(date)
                    val startMillis = item.startDate?.let { startDate ->
                        startDate.toInstant(ZoneId.systemDefault().rules.getOffset(startDate))
                    }?.toEpochMilli()
                    AppUtils.isInRange(startMillis, endOfDayMillis, startOfDayMillis)
                }
            }
        }
        // The filter is read from the current state on every emission, so a change also applies to
        // the next emission of a running load.
        val filters = uiState.value.filter
        val tasksFiltered =
            taskFilterDelegate(filters, filteredTasks, userId)
        // The marker reflects all unscheduled tasks counted in applyTasksFilter, whatever the user
        // filter removed.
        return if (hasUnscheduledTasks) {
            tasksFiltered + ShowNoDeadlineTasksItem(unscheduledCount)
        } else {
            tasksFiltered
        }
    }

    companion object {
    /**
     * Returns one Date per day from start to end, both inclusive, each at start's time of day. For
     * example, a start on day 1 at 09:00 and an end on day 3 at 08:00 give day 1 and day 2. A null
     * end means one day after now. An overflow in toEpochMilli is rethrown as
     * IllegalArgumentException.
     */
    fun getDatesBetween(start: LocalDateTime, end: LocalDateTime?): ArrayList<Date> {
        val dates = ArrayList<LocalDateTime>()

        var startValue = start
        val endValue = end ?: LocalDateTime.now(ZoneId.systemDefault()).plusDays(1)

        while (!startValue.isAfter(endValue)) {
            dates.add(startValue)
            startValue = startValue.plusDays(1)
        }

        return dates.map {
            try {
                Date(
                    it.atZone(ZoneId.systemDefault())
                        .toInstant()
                        .toEpochMilli()
                )
            } catch (e: ArithmeticException) {
                throw IllegalArgumentException(e)
            }
        } as ArrayList<Date>
    }

    /**
     * Unlike appointTasksLabels, open daily and weekly tasks are checked only against their start,
     * not their end, and no user filter or marker is applied.
     */
    fun getTasksForDate(list: List<TaskDetailsItem>, day: Date): ArrayList<TaskDetailsItem> {
        val selectedDay =
            LocalDateTime.ofInstant(Instant.ofEpochMilli(day.time), ZoneId.systemDefault())

        return list.filter {
            val item = it as TaskDetailsItem
            when (item.task.repeatTypeId) {
                RepeatType.DAILY.typeId -> {
                    if (item.factDate != null) {
                        item.matchesRepeatDate(day)
                    } else {
                        item.startsBefore(day)
                    }
                }

                RepeatType.WEEKLY.typeId -> {
                    if (item.factDate != null) {
                        item.matchesRepeatDate(day) && item.isOnWeekday(day)
                    } else {
                        item.startsBefore(day) && item.isOnWeekday(day)
                    }
                }

                else -> {
                    // Other tasks match when their start falls on the same calendar day, meaning
                    // the same year and day of year, in the system zone; tasks without a start
                    // never match.
                    val startDate = item.startDate
                    startDate != null &&
                        startDate.dayOfYear == selectedDay.dayOfYear &&
                        startDate.year == selectedDay.year
                }
            }
        } as ArrayList<TaskDetailsItem>
    }
    }
}
