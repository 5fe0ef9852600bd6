/*
 * Backs a quick-add sheet that lists projects as selectable rows and submits a named task to the
 * chosen one. When the project source emits an empty list, an unsaved temporary project is built
 * in memory and shown as the only row. That project is stored, along with a section, its labels, a
 * remote save and the current user as member, only when addTask runs while it is still the chosen
 * project. Each emission resets defaultProjectId to the first listed project.
 */
package ui.viewmodels

import android.content.Context
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.files.StatusRepository
import app.project.model.ProjectData
import app.ui.items.SelectableProjectItem
import app.ui2.BaseViewModel
import app.util.AppUtils
import datasource.TaskRemoteSource
import usecases.AddTaskUseCase
import usecases.ChangeStore
import usecases.ProjectColumnRepository
import usecases.ProjectDataSource
import usecases.SaveProjectsOrder
import usecases.TaskStatusUpdater
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.cylara.R
import app.preferences.AppPreferences

class QuickAddTaskDashboardViewModel(
    private val projectRepository: ProjectDataSource,
    private val projectStore: TaskStatusUpdater,
    private val sectionRepository: SaveProjectsOrder,
    private val taskCreator: ChangeStore,
    private val taskSubmitter: AddTaskUseCase,
    private val taskIdProvider: StatusRepository,
    private val labelRepository: ProjectColumnRepository,
    private val projectSyncer: TaskRemoteSource,
    val eventTracker: AppPreferences,
    private val context: Context,
) : BaseViewModel() {

    /**
     * Set only when an empty list is emitted, and cleared once addTask has stored it.
     */
    private var tempProject: ProjectData? = null
    /**
     * Evaluated once and then cached; the !! holds because it is first read inside addTask's
     * tempProject let block.
     */
    private val projectLabels by lazy {
        labelRepository.getLabels(tempProject!!.projectId)
    }
    /**
     * Empty until the first emission; any value set from outside is replaced on the next emission.
     */
    var defaultProjectId: String = ""

    /** The project the sheet's rows mark as chosen: the one a task goes to. */
    val selectedProjectId: String
        get() = defaultProjectId

    private val projectsFlow = projectRepository.getProjects()
        .map {
            loadSelectableProjects(it)
        }.onEach { projects ->
            defaultProjectId = projects.firstOrNull()?.projectId ?: return@onEach
        }.map { projects ->
            projects.mapIndexed { index, it: ProjectData ->
                SelectableProjectItem(
                    projectId = it.projectId,
                    name = it.name,
                    isSelected = if (defaultProjectId.isNotBlank()) {
                        it.projectId == defaultProjectId
                    } else {
                        index == 0
                    }
                )
            }
        }

    /**
     * asLiveData keeps collecting for 5000 ms after the last observer leaves, so a quick
     * re-subscribe does not restart the flow.
     */
    val projects = projectsFlow.asLiveData(
        viewModelScope.coroutineContext, 5_000L
    )

    private suspend fun loadSelectableProjects(projects: List<ProjectData>): List<ProjectData> {
        return if (projects.isEmpty()) {
            // Every empty emission makes a new project with a fresh id, replacing any earlier
            // unsaved one.
            createTempProject()
            listOf(tempProject!!)
        } else projects
    }

    suspend fun addTask(name: String) {
        // The temporary project is stored only once a task is added to it
        tempProject?.let {
            // If another project is chosen, the temporary one is left unsaved.
            if (defaultProjectId == it.projectId) {
                projectStore.saveProject(it, false)
                sectionRepository.createSection(projectId = it.projectId)
                labelRepository.saveLabels(projectLabels)
                projectSyncer.saveTask(it)
                taskCreator.addMember(taskIdProvider.fetchStatus()!!.userId, projectId = it.projectId)
                // Cleared so a later add does not store the same project again.
                tempProject = null
            }
        }
        // Sends the task to an empty project id if no emission has arrived yet.
        taskSubmitter.submit(
            name = name,
            projectId = defaultProjectId,
            isQuickAdd = true,
        )
    }

    private suspend fun createTempProject() {
        val projectId = AppUtils.generateUuid()
        val projectName = context.getString(R.string.temp_project_name)

        tempProject = ProjectData(
            projectId = projectId,
            name = projectName,
            color = "",
            ownerId = taskIdProvider.fetchStatus()!!.userId
        )
    }
}
