package usecases.impl

import app.project.model.ProjectTimestampDto
import repository.ProfileRepository
import usecases.ProjectDataSource
import usecases.TaskListRepository
import util.currentMillis

class TaskRepositoryAdapter(
    private val source: ProfileRepository,
    private val listener: ProjectDataSource
) : TaskListRepository {

    /**
     * The flow gets this adapter as well as the profile DAO.
     */
    override fun createTaskSource(): RecentProjectFlow =
        RecentProjectFlow(source.getProfileDao(), this)

    override suspend fun createItem(name: String) {
        // setImportance is set to the current time in milliseconds, read once when createItem
        // runs.
        val item = ProjectTimestampDto(
            itemTextEditor = name,
            setImportance = currentMillis()
        )
        source.saveProfile(item)
    }
}
