package repository

import androidx.lifecycle.n0_2
import app.db.flow.ObserveFullProjectFlow
import flows.ProjectsFlow
import data.model.ProjectTaskFileDTO
import app.project.model.ProjectData
import app.project.model.ProjectTaskIdsDto
import app.project.model.ProjectsBatch

/**
 * Most results are typed Any, so callers must cast them themselves.
 */
interface FolderItemRepository {

    fun getDaoHandle(): ObserveFullProjectFlow

    suspend fun loadAllItems(): List<ProjectData>

    suspend fun renameItem(
        string: String,
    ): Any

    suspend fun findByName(name: String): Any

    suspend fun findItem(
        code: Int,
        createdBy: String,
    ): Any

    suspend fun deleteItem(
        id: ProjectTaskIdsDto,
    ): Any

    fun getPrefsHandle(): ProjectsFlow

    fun getNameLiveData(): n0_2<List<String>>

    suspend fun insertItem(project: ProjectData, patch: Boolean)

    suspend fun deleteNames(strings: List<String>)

    suspend fun createItem(
        data: ArrayList<ProjectTaskFileDTO>,
    ): Any

    suspend fun loadByName(name: String): Any

    suspend fun clearAllItems(): Any

    suspend fun fetchItems(): Any

    suspend fun loadItems(): Any

    suspend fun insertItems(blocks: ProjectsBatch)

    suspend fun saveAll(
        data: ArrayList<ProjectTaskFileDTO>,
    ): Any

    suspend fun fetchByName(name: String): Any

    suspend fun getByName(name: String): Any

    /**
     * Overloads the batch insertItems above, but unlike that one it returns a result.
     */
    suspend fun insertItems(
        notes: ArrayList<*>,
    ): Any

    suspend fun updateNote(ids: ProjectTaskIdsDto)
}
