/*
 * Forwards each call straight to FolderItemRepository with no transformation; only the two flow
 * getters override ProjectDataSource, and the suspend methods are extra members of this class.
 */
package usecases.impl

import app.project.model.ProjectData
import app.project.model.ProjectDto
import usecases.ProjectDataSource
import kotlinx.coroutines.flow.Flow
import repository.FolderItemRepository

class ProjectRepositoryDelegate(private val repository: FolderItemRepository) :
    ProjectDataSource {
    override fun getProjectsFlow(): Flow<List<ProjectDto>> = repository.getDaoHandle()
    suspend fun loadProjects(): List<ProjectData> = repository.loadAllItems()
    /**
     * Returns whatever createFolder yields, typed as Any?.
     */
    suspend fun getProjectById(id: String): Any? = repository.createFolder(id)
    override fun getTasksFlow(): Flow<List<ProjectData>> = repository.getPrefsHandle()
    suspend fun saveProject(): Any? = repository.queryItems()
}
