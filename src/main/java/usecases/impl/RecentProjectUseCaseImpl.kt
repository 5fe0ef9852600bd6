package usecases.impl

import app.project.model.ProjectData
import kotlinx.coroutines.flow.Flow
import repository.FolderItemRepository
import repository.ProfileRepository
import usecases.RecentProjectsUseCase

/**
 * The projects opened last, newest first: the recent-projects table resolved to the projects that
 * still exist.
 */
class RecentProjectUseCaseImpl(
    private val recentProjects: ProfileRepository,
    projects: FolderItemRepository,
) : RecentProjectsUseCase {

    /** Looks a project up by its id. */
    class ProjectLookup(private val projects: FolderItemRepository) {
        suspend fun getProject(projectId: String): ProjectData? = projects.createFolder(projectId)
    }

    val listener = ProjectLookup(projects)

    override fun observe(): Flow<List<ProjectData>> = RecentProjectFlow(recentProjects.getProfileDao(), this)
}
