package ui.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.database2.GetProjectTaskUseCase
import app.project.model.ProjectSummary
import app.ui.items.SelectableItem
import app.ui2.BaseViewModel
import app.views.ListItem
import kotlinx.coroutines.flow.first
import tasks.ProjectModel
import usecases.BoardRepository
import usecases.DashboardRepository
import usecases.DateRepository
import usecases.ProjectDataSource

/**
 * The task's selection dialog: the items offered for an owner, assignee, project, status or repeat
 * type, with the current one selected.
 */
class SelectableItemInTaskViewModel(
    val getTaskUseCase: GetProjectTaskUseCase,
    val dateRepository: DateRepository,
    val boardRepository: BoardRepository,
    val projectRepository: DashboardRepository,
    val projectDataSource: ProjectDataSource,
    val context: Context,
) : BaseViewModel() {

    val columns = ItemsLiveData()
    val items: LiveData<List<ListItem>> = columns

    /** The loaders read a project with its members through this. */
    val dashboardRepository = ProjectMembers(projectRepository)

    suspend fun loadAssignees(ownerId: Int, projectId: String, assigneeId: Int) =
        GetAssigneesCoroutine(this, ownerId, projectId, assigneeId)()

    suspend fun loadOwners(ownerId: Int, projectId: String) = OwnersLoader(this, ownerId, projectId).load()

    suspend fun loadProjectStatuses(projectId: String, projectStatusId: String) =
        getProjectStatuses(projectId, projectStatusId)

    suspend fun loadRepetitionTypes(taskId: String) = RepetitionRulesLoader(this, taskId).run()

    /** The user's projects, the task's own one selected. */
    suspend fun loadProjects(projectId: String) {
        columns.value = projectDataSource.getProjects().first().map {
            SelectableItem(it.projectId, it.name, it.projectId == projectId, ProjectModel.PROJECT)
        }
    }

    class ItemsLiveData : MutableLiveData<List<ListItem>>() {
        fun onResult(items: List<ListItem>) {
            value = items
        }
    }

    /** A project with its members, read once. */
    class ProjectMembers(private val repository: DashboardRepository) {
        suspend fun getProject(projectId: String): ProjectSummary = repository.getMembers(projectId)

        suspend fun getTask(projectId: String): ProjectSummary = getProject(projectId)
    }
}

/** The project's members, who may be assigned its tasks. */
val ProjectSummary.assignees get() = users
