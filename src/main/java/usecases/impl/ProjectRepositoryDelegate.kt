package usecases.impl

import app.project.model.ProjectData
import app.project.model.ProjectDto
import usecases.ProjectDataSource
import kotlinx.coroutines.flow.Flow
import repository.FolderItemRepository

/**
 * Forwards each ProjectDataSource call to one FolderItemRepository method. No mapping, caching or
 * error handling happens here.
 */
class ProjectRepositoryDelegate(private val repository: FolderItemRepository) :
    ProjectDataSource {
    override fun getProjectsFlow(): Flow<List<ProjectDto>> = repository.getDaoHandle()
    override suspend fun getProjects(): List<ProjectData> = repository.loadAllItems()
    override suspend fun getProjectById(id: String): Any? = repository.createFolder(id)
    override fun getTasksFlow(): Flow<List<ProjectData>> = repository.getPrefsHandle()
    override suspend fun saveProject(): Any? = repository.queryItems()
}
