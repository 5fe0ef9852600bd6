package ui.viewmodels

import analytics.Analytics
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.files.UpdatesRepository
import app.preferences.Preferences
import app.ui.items.TeamMemberItem
import app.ui2.BaseViewModel
import datasource.TaskRemoteSource
import interactors.CreateProjectInteractor
import java.util.UUID
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ru.cylara.R
import tasks.SwatchColor
import usecases.BoardRepository
import usecases.DashboardRepository

/**
 * The new-project screen. A temporary project (tempId) is saved at once so that the team can be
 * edited before the project is created; leaving without creating deletes it in the background.
 */
class CreateProjectViewModel(
    private val getUsersUseCase: BoardRepository,
    internal val taskRepository: CreateProjectInteractor,
    private val getProjectDetailsUseCase: DashboardRepository,
    internal val syncManager: TaskRemoteSource,
    private val getPremiumInfoUseCase: UpdatesRepository,
    internal val refreshEvents: Channel<Unit>,
    internal val messageEvents: Channel<Preferences>,
    internal val analytics: Analytics,
    private val context: Context,
    internal val workManager: WorkManager
) : BaseViewModel() {

    sealed class CreateProjectEvent {
        class ProjectCreated(val projectId: String) : CreateProjectEvent()
    }

    /** Premium state for the colour and view-type locks. */
    class PremiumState(val premiumUntil: Long?, val checkoutUrl: String?)

    /** The temporary project as the screen shows it. */
    class ProjectDetails(val projectId: String, val isArchived: Boolean, val members: List<TeamMemberItem>)

    val tempId: String = UUID.randomUUID().toString().uppercase()

    /** The owner: the signed-in user. */
    val selectedProjectView = MutableLiveData<TeamMemberItem>()
    val projectView = MutableLiveData<PremiumState>()
    val projectDetailsView = MutableLiveData<ProjectDetails>()
    val eventsLiveData = MutableLiveData<CreateProjectEvent>()
    val eventsView = eventsLiveData

    init {
        viewModelScope.launch {
            val user = getUsersUseCase.getCurrentUser()
            selectedProjectView.value = TeamMemberItem(user.userId, user.name, user.photoUrl)
            taskRepository.initTemporalProject(user.userId, tempId, context.getString(R.string.temp_project_name))
            getProjectDetailsUseCase.observeProject(tempId).filterNotNull().collect { project ->
                projectDetailsView.value = ProjectDetails(
                    project.projectId, project.isArchived,
                    project.users.map { TeamMemberItem(it.userId, it.name, it.photoUrl) }
                )
            }
        }
        viewModelScope.launch {
            getPremiumInfoUseCase.updatesFlow.collect {
                projectView.value = PremiumState(it.expirationDate, it.premiumUrl)
            }
        }
    }

    /** Saves the project under tempId, queues it for sync and waits for the sync to end. */
    suspend fun createProject(
        name: String,
        description: String,
        defaultView: String,
        isArchived: Boolean,
        projectColor: SwatchColor
    ) = coroutineScope {
        CreateProjectJob(this@CreateProjectViewModel, name, description, defaultView, isArchived, projectColor).run(this)
    }

    override fun onCleared() {
        if (eventsLiveData.value !is CreateProjectEvent.ProjectCreated) DeleteProjectAction(this).run()
        super.onCleared()
    }
}
