/*
 * Feeds the dashboard screen with repository LiveData lists, MutableLiveData counters and a user
 * profile fetched at construction. startUpdates launches two jobs: the first runs three counter
 * observers as concurrent children beside init, and the second observes files. Each counter
 * observer awaits the profile, combines a filtered task flow with the project flow and posts how
 * many tasks belong to a known project. Cancelling loadJob also stops the three counters, since
 * they are its children.
 */
package ui.viewmodels

import account.model.UserInfo
import androidx.lifecycle.LiveData
import app.ui2.BaseViewModel
import app.views.TextItem
import usecases.HomeLiveDataSource
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.deeplink.CompletenessResult
import app.deeplink.TasksCompletenessChecker
import datasource.CommentRemoteSource
import datasource.SessionRemoteSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.preferences.AppPreferences
import usecases.CalendarRepository
import usecases.ChangeProjectTaskUseCase
import usecases.ColumnRepository
import usecases.ProjectDataSource
import tasks.Cursor2
import app.files.StatusRepository
import app.views.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import ru.cylara.models.TasksFilter

class DashboardViewModel(
  private val userRepository: StatusRepository,
  val taskRepository: CalendarRepository,
  internal val projectRepository: ProjectDataSource,
  val taskUpdater: ChangeProjectTaskUseCase,
  val taskStateSaver: CommentRemoteSource,
  val taskNotifier: SessionRemoteSource,
  internal val settingsRepository: ColumnRepository,
  val syncPreferences: AppPreferences,
  val fileSharer: TasksCompletenessChecker,
        private val repository: HomeLiveDataSource
) : BaseViewModel() {

    val notifications: LiveData<List<UserInfo>> = repository.getTaskItemsLiveData()
    val projectItems: LiveData<List<ListItem>> = repository.getProjectsLiveData()
    val members: LiveData<List<ListItem>> = repository.getTasksLiveData()


  var loadJob: Job? = null
  var updateJob: Job? = null

  // LiveData for various UI elements
  internal val mutableTaskCount = MutableLiveData<Int>()
  val taskCount: LiveData<Int> = mutableTaskCount

  private val mutableProgress = MutableLiveData<Int>()
  val progress: LiveData<Int> = mutableProgress

  private val mutableStatus = MutableLiveData<Int>()
  val status: LiveData<Int> = mutableStatus

  private val mutableProjects = MutableLiveData<List<ListItem>>()
  val projects: LiveData<List<ListItem>> = mutableProjects

  private val mutableCurrentProject = MutableLiveData<Any>()

  internal val mutableFiles = MutableLiveData<List<Cursor2>>()
  val files: LiveData<List<Cursor2>> = mutableFiles

  val mutableShareInfo = MutableLiveData<CompletenessResult>()
  val shareInfo: LiveData<CompletenessResult> = mutableShareInfo

  /**
   * Fetching starts as soon as the view model is built; the !! turns a null status into a failure
   * of this Deferred, which every await in observeCounter rethrows.
   */
  internal val userInfo = viewModelScope.async {
    userRepository.fetchStatus()!!
  }

  /** The tasks planned this week and the open tasks, as init counts them over the today list's tasks. */
  internal val mutableWeekTaskCount = MutableLiveData<Int>()
  internal val mutableOpenTaskCount = MutableLiveData<Int>()
  /**
   * An alias that reads and writes the same MutableLiveData that backs projects.
   */
  internal val mutableDashboardItems get() = mutableProjects

  private val mutableExpiredCount = MutableLiveData<Int>()
  /** The expired tasks' counter: the size of the "Expired" list. */
  val expiredCount: LiveData<Int> = mutableExpiredCount

  /** Starts the dashboard lists, counters and the chart; the screen cancels both jobs with its view. */
  fun startUpdates() {
    loadJob = viewModelScope.launch {
      // MY_TODAY feeds status, MY_READY_NOT_DONE feeds expiredCount, and THIS_WEEK feeds progress.
      launch { observeCounter(TasksFilter.MY_TODAY, mutableStatus) }
      launch { observeCounter(TasksFilter.MY_READY_NOT_DONE, mutableExpiredCount) }
      launch { observeCounter(TasksFilter.THIS_WEEK, mutableProgress) }
      init()
    }
    updateJob = viewModelScope.launch { observeFiles() }
  }

  /**
   * Keeps [counter] at the size of the drill-down list of [filter]: the same tasks, of the
   * projects the list shows.
   */
  private suspend fun observeCounter(filter: TasksFilter, counter: MutableLiveData<Int>) {
    // Suspends until the profile fetch finishes, because the task query needs the user's id and
    // first weekday.
    val user = userInfo.await()
    // combine recounts whenever either tasks or projects emit: with tasks in projects 1, 2 and 3
    // but only projects 1 and 2 known, the count covers just the tasks of 1 and 2. Counting runs
    // on Dispatchers.Default, repeated equal counts are dropped, and collect writes the value on
    // viewModelScope's main dispatcher.
    taskRepository.fetchTasks(filter, user.userId, user.uiFirstWeekDay)
      .combine(projectRepository.observeProjects()) { tasks, projects ->
        tasks.count { task -> projects.any { it.projectId == task.projectId } }
      }
      .flowOn(Dispatchers.Default)
      .distinctUntilChanged()
      .collect { counter.value = it }
  }
}
