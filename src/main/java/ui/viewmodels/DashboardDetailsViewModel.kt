package ui.viewmodels

import androidx.lifecycle.MutableLiveData
import app.deeplink.CompletenessResult
import app.deeplink.TasksCompletenessChecker
import app.files.StatusRepository
import app.livedata.ViewModelHolder
import app.project.model.ProjectFullInfoTaskDto
import app.ui.navigation.toProjectTaskDto
import app.ui2.BaseViewModel
import app.views.ListItem
import data.model.ProjectTaskDTO
import datasource.CommentRemoteSource
import datasource.SessionRemoteSource
import usecases.CalendarRepository
import usecases.ChangeProjectTaskUseCase
import usecases.ColumnRepository
import usecases.ProjectDataSource
import interactors.DeleteTaskInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import ru.cylara.models.TasksFilter
import app.preferences.Preferences

/**
 * Holds the task detail state: a task picked from pendingTasks, member list items, a loading flag
 * and completeness events.
 */
class DashboardDetailsViewModel(
    val repository: StatusRepository,
    val taskRepository: CalendarRepository,
    val columnRepository: ProjectDataSource,
    val tagRepository: ColumnRepository,
    val memberRepository: ChangeProjectTaskUseCase,
    val teamRepository: DeleteTaskInteractor,
    val taskUseCase: CommentRemoteSource,
    val labelUseCase: SessionRemoteSource,
    val usersFlow: Channel<Unit>,
    val eventsFlow: Channel<Preferences>,
    val settings: TasksCompletenessChecker
) : BaseViewModel() {
    var job: Job? = null

    /**
     * Written only by findTaskById, so it always matches the last lookup, including a null result.
     */
    var currentTask: ProjectTaskDTO? = null
        private set

    internal val mutableMembers = MutableLiveData<List<ListItem>>()
    val members: MutableLiveData<List<ListItem>>
        get() = mutableMembers

    /**
     * Public and mutable. findTaskById searches only this list, so a task must be added here
     * before it can be found.
     */
    val pendingTasks = ArrayList<ProjectFullInfoTaskDto>()

    /**
     * Starts at false, so observers see a non-loading state before any work begins.
     */
    internal val mutableLoading = MutableLiveData<Boolean>(false)
    val loading: MutableLiveData<Boolean>
        get() = mutableLoading

    internal val mutableEvents = ViewModelHolder<CompletenessResult?>()
    val events: ViewModelHolder<CompletenessResult?>
        get() = mutableEvents

    fun findTaskById(taskId: String): ProjectTaskDTO? {
        // When no id matches, any earlier task is cleared to null. Only the first entry with a
        // given id is used.
        currentTask = pendingTasks.firstOrNull { it.taskId == taskId }?.let { toProjectTaskDto(it) }
        return currentTask
    }

    /** The task the last findTaskById found, which the assignee choice changes. */
    val cachedTask: ProjectTaskDTO?
        get() = currentTask

    /** The signed-in user (the user info store). */
    internal val userRepository: StatusRepository get() = repository

    /** The user's projects. */
    internal val projectRepository: ProjectDataSource get() = columnRepository

    /** The tasks planned or done on a chart day. */
    internal val chartRepository: ColumnRepository get() = tagRepository

    /** True once the task is marked deleted; false when the user may not delete it. */
    fun markTaskDeleted(taskId: String, projectId: String): Deferred<Boolean> =
        viewModelScope.async { markTaskDeletedContinuation(taskId, projectId) }

    fun setTaskReadyState(taskId: String, ready: Boolean, planResend: Boolean, planDateTime: Long?) {
        viewModelScope.launch { UpdateTaskStateJob(this@DashboardDetailsViewModel, taskId, ready, planResend, planDateTime).run() }
    }

    /**
     * Shows the tasks of the filter (of the chart day for FROM_CHART). It starts no sync: the
     * screen runs it on every return, where a sync could write the server's older copy over an
     * edit the screen has just received (a plan date from the date screen) before it is sent.
     */
    fun createTaskRequestJob(filter: TasksFilter, fromChart: Boolean, days: Long) {
        job?.cancel()
        job = viewModelScope.launch { TasksFlowSync(this@DashboardDetailsViewModel, filter, fromChart, days)() }
    }

    /** A pull to refresh: starts a sync; loading stays on until the sync completes. */
    fun startSync() {
        mutableLoading.value = true
        viewModelScope.launch { startSyncContinuation(this) }
        usersFlow.trySend(Unit)
    }
}
