/*
 * Declares project-level storage: Flows of ProjectDto and ProjectData lists, a LiveData of names,
 * and suspending reads, batch saves and per-item writes. Folder operations are keyed by a String
 * name. createFolder and findFolder have nullable results, and removeFolder and clearFolders
 * return lists of Int and String values.
 */
package repository

import androidx.lifecycle.LiveData
import app.project.model.ProjectData
import app.project.model.ProjectDto
import app.project.model.ProjectTaskIdsDto
import app.project.model.ProjectsBatch
import kotlinx.coroutines.flow.Flow

/**
 * The project facade (ProjectData, ProjectTeams, ProjectsOrder), under the names its callers use.
 */
interface FolderItemRepository {

    /**
     * Each emission carries a whole list, not single changes.
     */
    fun getDaoHandle(): Flow<List<ProjectDto>>

    suspend fun loadAllItems(): List<ProjectData>

    fun getPrefsHandle(): Flow<List<ProjectData>>

    fun getNameLiveData(): LiveData<List<String>>

    suspend fun addItems(items: List<ProjectData>)

    suspend fun saveBlock(batch: ProjectsBatch)

    suspend fun findFolder(name: String): String?

    suspend fun queryItems(): Int

    suspend fun removeFolder(name: String): List<Int>

    suspend fun moveItems(items: List<ProjectData>)

    suspend fun removeItem(dto: ProjectTaskIdsDto)

    suspend fun deleteFolder(name: String)

    suspend fun fetchItems(): List<ProjectData>

    suspend fun createFolder(name: String): ProjectData?

    suspend fun writeItem(dto: ProjectTaskIdsDto)

    suspend fun renameFolder(name: String)

    suspend fun clearFolders(): List<String>

    /**
     * The implementation receives isTemp alongside the item and decides how it is used.
     */
    suspend fun updateItem(item: ProjectData, isTemp: Boolean)

    suspend fun deleteNames(strings: List<String>)

    suspend fun readItem(userId: Int, projectId: String)

    suspend fun mergeItems(dtos: List<ProjectTaskIdsDto>)
}
