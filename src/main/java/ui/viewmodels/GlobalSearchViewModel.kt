/*
 * Runs the global search screen as a loop: each Action sent to actions is reduced to a State, and
 * that State reaches state only when it differs from the previous one. reduce also starts side
 * effects: it launches coroutines in viewModelScope for the search and for task edits, or sends
 * effects such as OpenTask to effectChannel. globalSearchUseCase receives the view model itself,
 * so it can read projects and the header texts through the internal properties. selectedProject
 * carries the task chosen by SelectTask over to a later SelectPosition.
 */
package ui.viewmodels

import androidx.lifecycle.viewModelScope
import app.deeplink.TasksCompletenessChecker
import app.domain.CalendarRepository
import app.domain.ChangeProjectTaskUseCase
import app.domain.GlobalSearchUseCase
import app.project.model.ProjectFullInfoTaskDto
import app.ui.items.StartGlobalSearchItem
import app.ui.navigation.toTaskDto
import app.ui2.BaseViewModel
import app.util.withUpdatedDates
import app.views.ListItem
import data.model.ProjectTaskDTO
import datasource.CommentRemoteSource
import datasource.SessionRemoteSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import resources.StringProvider
import ru.cylara.R

class GlobalSearchViewModel(
	internal val globalSearchUseCase: GlobalSearchUseCase,
	internal val getProjectsTasksUseCase: CalendarRepository,
	internal val changeProjectTaskUseCase: ChangeProjectTaskUseCase,
	internal val saveTaskDiffUseCase: CommentRemoteSource,
	private val syncOrdersUseCase: SessionRemoteSource,
	private val stringResources: StringProvider,
	private val tasksCompletenessChecker: TasksCompletenessChecker,
): BaseViewModel() {

	data class State(
		val searchResult: List<ListItem> = listOf(StartGlobalSearchItem())
	)

	sealed class Action {

		class ResultsLoaded(val searchResult: List<ListItem>) : Action()
		class SelectProject(val project: ProjectTaskDTO?) : Action()
		class Search(val query: String) : Action()
		object ClearSearch : Action()
		/** The search field was opened: focus it and show the keyboard. */
		object Open : Action()
		class SelectTask(val taskId: String) : Action()
		class MoveTask(val year: Int, val month: Int, val day: Int, val taskId: String) : Action()
		class UpdateTask(val taskId: String, val isReady: Boolean, val isDone: Boolean, val interval: Long?) : Action()

		class SelectPosition(val position: Int) : Action()
		/** The assignee dialog's answer for a task (-1: nobody). */
		class UpdateTaskAssignee(val taskId: String, val assignee: Int) : Action()
	}

	/**
	 * With unlimited capacity, trySend from inside reduce enqueues without suspending. A nested
	 * action such as ClearSearch is therefore handled after the current one by the same collector.
	 */
	val actions = Channel<Action>(Channel.UNLIMITED)
	val state = MutableStateFlow(State())

	val projectsLabel = stringResources.getString(R.string.projects)
	val tasksLabel = stringResources.getString(R.string.tasks)
	/**
	 * Resolved on first access rather than at construction, unlike the two labels above.
	 */
	val noProjectsMessage by lazy { stringResources.getString(R.string.no_projects_search_result) }
	val noTasksMessage by lazy { stringResources.getString(R.string.no_tasks_search_result) }
	private val projects = mutableListOf<ProjectFullInfoTaskDto>()
	/**
	 * SelectTask sets this and SelectPosition reads it; it is null when the chosen id matched no
	 * loaded project.
	 */
	private var selectedProject: ProjectTaskDTO? = null
	/**
	 * Kept so that each new Search cancels the coroutine of the previous query.
	 */
	private var searchJob: Job? = null

	// The names the search helpers (observeProjectsAndTasksByQuery) read.
	internal val projectList get() = projects
	internal val projectsHeader get() = projectsLabel
	internal val tasksHeader get() = tasksLabel
	/**
	 * These wrap the lazy messages, so readers get a Lazy<String> and the string lookup still
	 * waits until value is read.
	 */
	internal val emptyProjectsText = lazy { noProjectsMessage }
	internal val emptyTasksText = lazy { noTasksMessage }

	init {
		actions.receiveAsFlow()
			.map { reduce(it) }
			.distinctUntilChanged()
			.onEach { state.value = it }
			.launchIn(viewModelScope)

		// DefaultDrawerListener is sent once here, and again on every Open.
		effectChannel.trySend(DefaultDrawerListener)
	}

	/** Вычисляет новое состояние по действию [action], попутно запуская его побочные эффекты. */
	private fun reduce(action: Action): State {
		// Most branches return this same state, so distinctUntilChanged emits nothing for them.
		val state = this.state.value
		return when (action) {
			is Action.ClearSearch -> State(listOf(StartGlobalSearchItem()))
			is Action.Open -> {
				effectChannel.trySend(DefaultDrawerListener)
				state
			}
			is Action.ResultsLoaded -> State(action.searchResult)
			is Action.Search -> {
				// Cancelled in both branches, so only the newest query's search keeps running.
				searchJob?.cancel()
				if (action.query.isEmpty()) {
					// An empty query goes through ClearSearch, which resets the list to the start
					// item on the next pass.
					actions.trySend(Action.ClearSearch)
					state
				} else {
					searchJob = viewModelScope.launch {
						globalSearchUseCase(action.query, this@GlobalSearchViewModel)
					}
					state
				}
			}

			is Action.SelectTask -> {
				// Looks the id up among loaded projects; no match yields null, which SelectProject
				// then ignores.
				val project = projects.find { it.taskId == action.taskId }?.toTaskDto()
				selectedProject = project
				actions.trySend(Action.SelectProject(project))
				state
			}
			is Action.SelectProject -> {
				action.project?.let { effectChannel.trySend(OpenTask(it)) }
				state
			}
			is Action.MoveTask -> {
				viewModelScope.launch { changeTaskPlanDate(action.taskId, action.year, action.month, action.day) }
				state
			}
			is Action.UpdateTask -> {
				viewModelScope.launch { updateTaskState(action.taskId, action.isReady, action.isDone, action.interval) }
				state
			}
			is Action.SelectPosition -> {
				val project = selectedProject
				if (project != null) {
					// The dialog's -1 means no assignee and becomes null; any other position
					// passes through (-1 → null, 3 → 3).
					val position = if (action.position == -1) null else action.position
					viewModelScope.launch { changeTaskAssignee(project, position) }
				}
				state
			}
			is Action.UpdateTaskAssignee -> {
				// As SelectPosition, for the task the answer names.
				projects.find { it.taskId == action.taskId }?.toTaskDto()?.let { task ->
					val assignee = if (action.assignee == -1) null else action.assignee
					viewModelScope.launch { changeTaskAssignee(task, assignee) }
				}
				state
			}
		}
	}

	/**
	 * Hands the date parts, this view model and the task id to ChangeTaskPlanDateCoroutine.
	 */
	private suspend fun changeTaskPlanDate(taskId: String, year: Int, month: Int, day: Int) =
		ChangeTaskPlanDateCoroutine(year, month, day, this, taskId).run()

	private suspend fun changeTaskAssignee(task: ProjectTaskDTO, assigneeId: Int?) =
		changeTaskAssignee(task, assigneeId, this)

	/** Marks the task done or not done (as the dashboard does); a task left undone may complete its day, which is shown. */
	private suspend fun updateTaskState(taskId: String, completed: Boolean, overdue: Boolean, deadline: Long?) {
		// Returns without doing anything when the task is not found.
		val existing = getProjectsTasksUseCase.getTask(taskId) ?: return
		val updated = existing.withUpdatedDates(completed, overdue, deadline)
		// The order is fixed: save the updated task, post the old/new pair as a comment, then call
		// login with the task's project id.
		changeProjectTaskUseCase(updated)
		saveTaskDiffUseCase.postComment(existing, updated)
		syncOrdersUseCase.login(existing.projectId)
		// Only an uncompleted task triggers the completeness check, and its result is sent as a
		// ProfileHolder effect.
		if (!completed) {
			effectChannel.trySend(ProfileHolder(tasksCompletenessChecker.checkTaskCompleteness(null, updated)))
		}
	}
}
