package ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui2.BaseViewModel
import app.deeplink.CompletenessResult
import app.deeplink.TasksCompletenessChecker
import datasource.CommentRemoteSource
import datasource.SessionRemoteSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import app.preferences.AppPreferences
import repository.CalendarRepository
import repository.ChangeProjectTaskUseCase
import repository.ColumnRepository
import repository.ProjectDataSource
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
  private val projectRepository: ProjectDataSource,
  val taskUpdater: ChangeProjectTaskUseCase,
  val taskStateSaver: CommentRemoteSource,
  val taskNotifier: SessionRemoteSource,
  private val settingsRepository: ColumnRepository,
  private val analytics: AppPreferences,
  val fileSharer: TasksCompletenessChecker
) : BaseViewModel() {

  private var loadJob: Job? = null
  private var updateJob: Job? = null

  // LiveData for various UI elements
  private val mutableTaskCount = MutableLiveData<Int>()
  val taskCount: LiveData<Int> = mutableTaskCount

  private val mutableProgress = MutableLiveData<Int>()
  val progress: LiveData<Int> = mutableProgress

  private val mutableStatus = MutableLiveData<Int>()
  val status: LiveData<Int> = mutableStatus

  private val mutableProjects = MutableLiveData<List<ListItem>>()
  val projects: LiveData<List<ListItem>> = mutableProjects

  private val mutableCurrentProject = MutableLiveData<Any>()

  private val mutableFiles = MutableLiveData<List<Cursor2>>()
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
  private val userInfo = viewModelScope.async {
    userRepository.fetchStatus()
  }

}
