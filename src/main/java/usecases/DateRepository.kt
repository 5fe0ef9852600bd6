package usecases

import data.model.ProjectColumnDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Get project columns: every column of every project (callers filter by projectId).
 */
interface DateRepository {
    suspend fun getProjectColumns(): List<ProjectColumnDTO>

    suspend fun getAll(): List<ProjectColumnDTO> = getProjectColumns()

    suspend fun getColumns(): List<ProjectColumnDTO> = getProjectColumns()

    /** The columns as a flow (read once). */
    fun columns(): Flow<List<ProjectColumnDTO>> = flow { emit(getProjectColumns()) }
}
