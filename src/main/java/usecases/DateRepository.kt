package usecases

import data.model.ProjectColumnDTO

/**
 * Get project columns: every column of every project (callers filter by projectId).
 */
interface DateRepository {
    suspend fun getProjectColumns(): List<ProjectColumnDTO>

    suspend fun getAll(): List<ProjectColumnDTO> = getProjectColumns()

    suspend fun getColumns(): List<ProjectColumnDTO> = getProjectColumns()
}
