/*
 * Keeps the state of a task list screen by reducing actions one at a time, in the order they were
 * sent, into an immutable State that is published through a StateFlow. Actions come in through an
 * unbounded channel, and the reducer may also send to that channel itself. Several actions start
 * coroutines in viewModelScope for repository work. These are the order, position, plan date and
 * move actions and the project observation. Almost every action also clears taskById, so a
 * selected project shows only until the next action arrives.
 */
package ui.viewmodels

import androidx.lifecycle.viewModelScope
import app.ui.items.EmptyTaskDetailsItem
import app.ui.items.TaskDetailsItem
import app.ui.navigation.mapToProjectTask
import app.ui2.BaseViewModel
import app.dates.toLocalDateTimeOrNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import app.views.ListItem
import app.project.model.ProjectFullInfoTaskDto
import data.model.ProjectTaskDTO
import data.model.TaskOrder
import datasource.CommentRemoteSource
import datasource.SessionRemoteSource
import usecases.BoardRepository
import usecases.CalendarRepository
import usecases.ChangeProjectTaskUseCase
import interactors.DeleteTaskInteractor
import app.preferences.AppPreferences
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class NoDeadlineTasksViewModel(
    internal val taskRepository: CalendarRepository,
    private val projectRepository: BoardRepository,
    internal val tagRepository: ChangeProjectTaskUseCase,
    internal val dataSource: DeleteTaskInteractor,
    internal val preferences: CommentRemoteSource,
    internal val events: SessionRemoteSource,
    private val prefs: AppPreferences
) : BaseViewModel() {
    /**
     * The list starts with one EmptyTaskDetailsItem placeholder, loading is false, and
     * isDeletionSuccess is true. lastCalendarDate is read once from preferences here and is never
     * changed by any action afterwards.
     */
    val state = MutableStateFlow(State(false, listOf(EmptyTaskDetailsItem()), null, prefs.lastCalendarDate, true))
    /**
     * With unlimited capacity, trySend never fails for lack of room, so the ProjectSelected that
     * the reducer queues for itself is never dropped.
     */
    internal val actions = Channel<Action>(Int.MAX_VALUE)
    /**
     * SelectTask searches this list by taskId, and this class only ever reads from it.
     */
    internal val projects = ArrayList<ProjectFullInfoTaskDto>()

    /**
     * SelectTask sets this and SetPosition reads it. It becomes null when no entry in projects
     * matches the selected id.
     */
    private var selectedProject: ProjectTaskDTO? = null
    /**
     * Holds the current project observation, so at most one runs at a time. OpenProject replaces
     * it and CancelJob cancels it.
     */
    private var loadJob: Job? = null

    init {
        // Every action is reduced against the current state and the result is published
        actions.receiveAsFlow().map { action ->
            var accState = state.value
            when (action) {
                is Action.SetTasks -> accState = accState.copy(loading = false, tasks = action.tasks, taskById = null)
                is Action.SelectTask -> {
                    // When nothing matches, the value is null and ProjectSelected(null) is queued.
                    // A later SetPosition then does nothing.
                    val toSelect = projects.firstOrNull { it.taskId == action.taskId }
                    selectedProject = toSelect?.let { mapToProjectTask(it) }
                    // This is handled only after the current reduction ends. The state is
                    // therefore published with taskById null first and gets the project on the
                    // next step.
                    actions.trySend(Action.ProjectSelected(selectedProject))
                    accState = accState.copy(taskById = null)
                }
                is Action.ProjectSelected -> accState = accState.copy(taskById = action.project)
                is Action.OpenProject -> {
                    val projectId = action.projectId
                    // The old observation is cancelled before the new one starts, so two projects
                    // never feed the same screen at once.
                    loadJob?.cancel()
                    loadJob = viewModelScope.launch {
                        ui.viewmodels.ObserveTasksByProjectCoroutine(this@NoDeadlineTasksViewModel, projectId)()
                    }
                    accState = accState.copy(taskById = null)
                }
                is Action.SaveTaskOrder -> {
                    if (action.items.isNotEmpty()) {
                        // Only TaskDetailsItem entries are kept, and they are indexed after
                        // filtering. For example, [header, A, B] gives A order 0 and B order 1.
                        val orders = action.items.filterIsInstance(TaskDetailsItem::class.java)
                            .mapIndexed { i, it ->
                                val task = it.task
                                TaskOrder(i, task.taskId, task.projectId)
                            }
                        viewModelScope.launch {
                            updateTasksOrder(orders)
                        }
                    }
                    accState = accState.copy(taskById = null)
                }
                is Action.SetPosition -> {
                    val position = action.position
                    val projectId = selectedProject
                    if (projectId != null) {
                        // -1 stands for no position
                        val pos = if (position == -1) null else position
                        viewModelScope.launch {
                            changeTaskAssignee(projectId, pos)

                        }
                    }
                    accState = accState.copy(taskById = null)
                }
                // The state object is returned unchanged, so distinctUntilChanged publishes
                // nothing for this action.
                Action.CancelJob -> loadJob?.cancel()
                is Action.SetDeletionSuccess -> accState = accState.copy(taskById = null, isDeletionSuccess = action.completed)
                is Action.UpdateTask -> {
                    val taskId = action.taskId
                    val completed = action.completed
                    val scheduled = action.scheduled
                    val dueDate = action.dueDate
                    viewModelScope.launch {
                        updateTaskState(taskId, completed, scheduled, dueDate)
                    }
                    accState = accState.copy(taskById = null)
                }
                is Action.SetDueDate -> {
                    val taskId = action.taskId
                    val year = action.year
                    val month = action.month
                    val day = action.day
                    viewModelScope.launch {
                        // A null taskId ends the launched coroutine without changing any date.
                        changeTaskPlanDate(year, month, day, this@NoDeadlineTasksViewModel, taskId ?: return@launch)
                    }
                    accState = accState.copy(taskById = null)
                }
                is Action.ScheduleTask -> {
                    val calendarDate = accState.lastCalendarDate.toLocalDateTimeOrNull()!!
                    val taskId = action.taskId
                    // The plan date is the day part of the state's lastCalendarDate, and its time
                    // of day is dropped.
                    val date = calendarDate.toLocalDate()
                    val year = date.year
                    val month = date.monthValue
                    val day = date.dayOfMonth
                    viewModelScope.launch {
                        changeTaskPlanDate(year, month, day, this@NoDeadlineTasksViewModel, taskId)
                    }
                    accState = accState.copy(taskById = null)
                }
                is Action.MoveToProject -> {
                    val taskId = action.taskId
                    val targetProjectId = action.projectId
                    viewModelScope.launch {
                        ui.viewmodels.MarkTaskDeletedCoroutine(this@NoDeadlineTasksViewModel, taskId, targetProjectId)()
                    }
                    accState = accState.copy(taskById = null)
                }
            }
            accState
        }.distinctUntilChanged().onEach {
            state.value = it
        }.launchIn(viewModelScope)
    }

    /**
     * taskById holds the project chosen through SelectTask, and it is cleared by most other
     * actions.
     */
    data class State(val loading: Boolean, val tasks: List<ListItem>, val taskById: ProjectTaskDTO?, val lastCalendarDate: Long, val isDeletionSuccess : Boolean)

    sealed class Action {
        class SetTasks(val tasks: List<ListItem>) : Action()
        class SelectTask(val taskId: String) : Action()
        class OpenProject(val projectId: String) : Action()
        class ProjectSelected(val project: ProjectTaskDTO?) : Action()
        class SaveTaskOrder(val items: List<ListItem>) : Action()
        class SetPosition(val position: Int) : Action()
        object CancelJob : Action()
        class SetDeletionSuccess(val completed: Boolean) : Action()
        class UpdateTask(val taskId: String, val completed: Boolean, val scheduled: Boolean, val dueDate: Long?) : Action()
        class SetDueDate(val year: Int, val month: Int, val day: Int, val taskId: String?) : Action()
        class ScheduleTask(val taskId: String) : Action()
        class MoveToProject(val taskId: String, val projectId: String) : Action()
    }
}
