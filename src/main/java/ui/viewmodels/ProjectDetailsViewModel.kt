package ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.files.StatusRepository
import app.files.UpdatesRepository
import app.livedata.ViewModelHolder
import app.project.model.ProjectData
import app.project.model.ProjectInfo
import app.ui2.BaseViewModel
import datasource.TaskRemoteSource
import usecases.BoardRepository
import usecases.DashboardRepository
import repository.FolderItemRepository
import usecases.UserRepository
import logging.ErrorLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.preferences.Preferences
import retrofit2.HttpException
import tasks.Project
import tasks.SwatchColor

/**
 * Holds one project's details for the screen. Edits are sent as a full ProjectData built from the
 * displayed project, with the stored project as the previous state.
 */
class ProjectDetailsViewModel(
    internal val projectRepository: DashboardRepository,
    internal val userRepository: BoardRepository,
    internal val data: FolderItemRepository,
    internal val projectUseCase: TaskRemoteSource,
    private val authProvider: StatusRepository,
    private val projectFlowProvider: UpdatesRepository,
    internal val projectMemberRepository: UserRepository,
    internal val eventBus: Channel<Unit>,
    private val sessionStore: Channel<Preferences>
) : BaseViewModel() {

    /**
     * Stays 0 until the status fetch in init returns.
     */
    var currentUserId: Int = 0

    var currentProject: Project? = null

    internal val mutableProject = MutableLiveData<Project>()
    val project: LiveData<Project> = mutableProject

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableSelection = MutableLiveData<ProjectInfo>()
    val selection: LiveData<ProjectInfo> = mutableSelection

    internal val mutableError = MutableLiveData<String>()
    val error: LiveData<String> = mutableError


    val errorEvent = ViewModelHolder<String>()

    /** The premium state (expiry, purchase page) that unlocks colours and the paid views. */
    val premiumInfo: LiveData<ProjectInfo> get() = selection

    /** True while the fields are edited: the screen then shows the done button and a close icon. */
    val editModeState = MutableLiveData<Boolean>()
    val editMode: LiveData<Boolean> = editModeState

    /** Edit mode, as the keyboard's Done handler, the archive switch and its filter name it. */
    val isEditing: MutableLiveData<Boolean> get() = editModeState
    val reloadRequested: MutableLiveData<Boolean> get() = editModeState
    val shownState: MutableLiveData<Boolean> get() = editModeState

    /** The answer to "make template" (MakeTemplateAction): the screen then opens the templates. */
    val templateCreated: LiveData<String> get() = error

    /** The sync results "make template" waits for (a finished sync lets the template be made). */
    val state: Channel<Preferences> get() = sessionStore

    /** Where "make template" runs: its failures come to errorEvent. */
    val dispatcher: CoroutineContext get() = exceptionHandler

    private val exceptionHandler = ProjectDetailsExceptionHandler()

    init {
        // The status is fetched first, so currentUserId is set, when the fetch succeeds, before
        // the first selection is collected.
        viewModelScope.launch {
            try {
                authProvider.fetchStatus()?.let { currentUserId = it.userId }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }

            // flowOn moves only the upstream work to IO. emit still runs in viewModelScope's main
            // context, which is why the collector can assign LiveData values directly.
            projectFlowProvider.updatesFlow.flowOn(Dispatchers.IO)
                .collect(ProjectDetailsCollector())
        }
    }

    /**
     * A null argument keeps the displayed value. For example, updateProject(name = "X") changes
     * only the name.
     */
    fun updateProject(
        description: String? = null,
        name: String? = null,
        isArchived: Boolean? = null,
        color: SwatchColor? = null,
        defaultView: String? = null
    ) {
        // Does nothing until a project has been posted.
        val projectInfo = project.value ?: return

        // Precondition: currentProject must be set whenever project has a value, or this throws
        // NullPointerException.
        val current = currentProject!!
        val currentProjectModel = ProjectData(
            current.projectId, current.name, current.description,
            current.owner?.userId, current.defaultView, current.isArchived,
            current.color.value
        )
        val newProjectDescription = description ?: projectInfo.description
        val newProjectDefaultView = defaultView ?: projectInfo.defaultView
        val newProjectName = name ?: projectInfo.name
        val newIsArchived = isArchived ?: projectInfo.isArchived
        // Colors are carried as their raw value, not as SwatchColor.
        val newColor = color?.value ?: projectInfo.color.value
        val updatedProject = ProjectData(
            projectInfo.projectId, newProjectName, newProjectDescription,
            projectInfo.owner?.userId, newProjectDefaultView, newIsArchived, newColor
        )

        viewModelScope.launch(Dispatchers.IO) {
            updateProjectCoroutine(updatedProject, currentProjectModel)
        }
    }

    /** Sets the project's default view ([type]: a view name such as "Board"). */
    fun updateProject(type: String) = updateProject(defaultView = type)

    /** Saves the edited fields: [title] is the name, [isShowDone] the archive flag. */
    fun updateProject(description: String?, title: String?, isShowDone: Boolean?) =
        updateProject(description = description, name = title, isArchived = isShowDone)

    private inner class ProjectDetailsCollector : FlowCollector<ProjectInfo> {

        override suspend fun emit(value: ProjectInfo) {
            // setValue needs the main thread. This holds because collection runs on
            // viewModelScope.
            mutableSelection.value = value
        }
    }

    /**
     * Logs every exception it receives. HttpException is reported as "ServerException" and
     * anything else as "NetworkException".
     */
    private inner class ProjectDetailsExceptionHandler : AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler {

        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            ErrorLogger.log(exception)
            if (exception is HttpException) {
                errorEvent.setValue("ServerException")
            } else {
                errorEvent.setValue("NetworkException")
            }
        }
    }
}
