package usecases

import app.project.model.ProjectData
import kotlinx.coroutines.flow.Flow

/**
 * Recent projects: the projects the user opened, latest first, and the mark of an opened project.
 */
interface TaskListRepository {
    fun createTaskSource(): Flow<List<ProjectData>>
    suspend fun createItem(name: String)
    suspend fun updateTimestamp(projectId: String) = createItem(projectId)
}
