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

/**
 * Constructor properties left public are the ones read by the updateTaskState extension in another
 * file.
 */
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

    /**
     * Each LiveData is fetched once, at construction, and kept for the view model's lifetime.
     */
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

  /**
   * Public, unlike the other mutable holders, because the updateTaskState extension sets it and
   * extensions see only public members.
   */
  val mutableShareInfo = MutableLiveData<CompletenessResult>()
  val shareInfo: LiveData<CompletenessResult> = mutableShareInfo

  /**
   * async starts at once, so the status fetch begins when the view model is built and is cancelled
   * with viewModelScope.
   */
  internal val userInfo = viewModelScope.async {
    userRepository.fetchStatus()!!
  }

  internal val mutableWeekTaskCount get() = mutableProgress
  internal val mutableOpenTaskCount get() = mutableStatus
  internal val mutableDashboardItems get() = mutableProjects

  /** Starts the dashboard lists and the chart; the screen cancels both jobs with its view. */
  fun startUpdates() {
    loadJob = viewModelScope.launch { init() }
    updateJob = viewModelScope.launch { observeFiles() }
  }
}
