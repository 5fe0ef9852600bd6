package usecases.impl

import app.project.model.ProjectTimestampDto
import repository.ProfileRepository
import repository.FolderItemRepository
import usecases.TaskListRepository
import app.util.currentMillis

class TaskRepositoryAdapter(
    private val source: ProfileRepository,
    private val listener: FolderItemRepository
) : TaskListRepository {

    /** The recent-projects table resolved to the projects that still exist. */
    private val recentProjects = RecentProjectUseCaseImpl(source, listener)

    /**
     * The flow looks each recent project up through [recentProjects].
     */
    override fun createTaskSource(): RecentProjectFlow =
        RecentProjectFlow(source.getProfileDao(), recentProjects)

    override suspend fun createItem(name: String) {
        // timestamp is set to the current time in milliseconds, read once when createItem
        // runs.
        val item = ProjectTimestampDto(
            projectId = name,
            timestamp = currentMillis()
        )
        source.saveProfile(item)
    }
}
