/*
 * Implements FolderItemRepository on top of the project DAO taken from a SauDatabase. Reactive
 * reads take the DAO's observable queries, cast them to entity lists, and then map them or wrap
 * them in flow classes. Suspend writes and one-shot reads each switch to Dispatchers.IO before
 * touching the DAO or a helper job. Helpers receive this instance so they can reach the shared dao
 * field. Task id strings become Int values in ProjectCounter rows, and list positions become
 * ProjectTaskCount indexes.
 */
package app.db.flow

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.database.DataAccess
import app.model.ProjectCounter
import app.model.ProjectEntity
import app.model.ProjectTaskCount
import app.project.model.ProjectData
import app.project.model.ProjectTaskIdsDto
import app.project.model.ProjectsBatch
import kotlinx.coroutines.flow.Flow
import repository.FolderItemRepository
import ru.cylara.core.db.impl.SauDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProjectsDatabaseImpl(database: SauDatabase) : FolderItemRepository {
    val dao: DataAccess = database.projectDao()
    /**
     * Maps each emitted entity list to its names and drops an emission when its name list equals
     * the previous one, so an update that leaves every name unchanged produces no new value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getNameLiveData(): LiveData<List<String>> = (dao.getState() as LiveData<List<ProjectEntity>>).map { list ->
            list.map { it.name }
        }.distinctUntilChanged()
    @Suppress("UNCHECKED_CAST")
    override fun getPrefsHandle(): Flow<List<ProjectData>> = ProjectsFlow(dao.observeState() as Flow<List<ProjectEntity>>)
    @Suppress("UNCHECKED_CAST")
    override fun getDaoHandle(): Flow<List<app.project.model.ProjectDto>> = ObserveFullProjectFlow(dao.observeAll() as Flow<List<app.model.ProjectWithTasks>>)

    /**
     * Runs ProjectDatasUpdateAction off the main thread and passes this repository as its data
     * source.
     */
    override suspend fun addItems(items: List<ProjectData>) {
        withContext(Dispatchers.IO) { ProjectDatasUpdateAction(this@ProjectsDatabaseImpl, items).update() }
    }

    /**
     * Builds all three row lists before one saveAll call, and converts every project with the
     * "active" argument.
     */
    override suspend fun saveBlock(batch: ProjectsBatch) {
        withContext(Dispatchers.IO) {
            val entities = batch.projects.map { project ->
                project.toProjectEntity("active")
            }
            val targetCounters = mutableListOf<ProjectTaskIdsDto>()
            // Projects whose taskIds is null or empty add no counters, so the !! below cannot
            // throw.
            batch.projectTaskIds.forEach { dto -> if (!dto.taskIds.isNullOrEmpty()) { targetCounters.add(dto) } }
            // Produces one ProjectCounter per task id, so project P with ids ["3","7"] gives (P,3)
            // and (P,7); a non-numeric id makes toInt throw.
            val counters = targetCounters.flatMap { dto ->
                dto.taskIds!!.map { id -> ProjectCounter(dto.projectId, id.toInt()) }
            }
            // Each name's position in projectOrder becomes its stored index, so ["A","B"] yields
            // (A,0) and (B,1).
            val orders = batch.projectOrder.mapIndexed { i, name ->
                ProjectTaskCount(name as String, i)
            }
            dao.saveAll(ArrayList(entities), ArrayList(counters), ArrayList(orders))
        }
    }

    override suspend fun findFolder(name: String): String? = withContext(Dispatchers.IO) { GetDefaultProjectStatusIdJob(this@ProjectsDatabaseImpl, name).execute() }
    override suspend fun queryItems(): Int = withContext(Dispatchers.IO) { getProjectsCount() }
    /**
     * Each element is cast to Int, and a non-Int element throws ClassCastException.
     */
    override suspend fun removeFolder(name: String): List<Int> = withContext(Dispatchers.IO) { projectTeamIds(name).map { it as Int } }
    override suspend fun moveItems(items: List<ProjectData>) { withContext(Dispatchers.IO) { insertProjectDatas(items) } }
    /**
     * Inserts one ProjectCounter per task id; a null taskIds list becomes an empty batch.
     */
    override suspend fun removeItem(dto: ProjectTaskIdsDto) = withContext(Dispatchers.IO) { dao.insertAll(dto.taskIds.orEmpty().mapTo(ArrayList()) { id -> ProjectCounter(dto.projectId, id.toInt()) }) }
    override suspend fun deleteFolder(name: String) = withContext(Dispatchers.IO) { markDeletedById(name) }
    override suspend fun fetchItems(): List<ProjectData> = withContext(Dispatchers.IO) { GetDeletedProjectsJob(this@ProjectsDatabaseImpl).execute() }
    override suspend fun createFolder(name: String): ProjectData? = withContext(Dispatchers.IO) { GetProjectByIdJob(this@ProjectsDatabaseImpl, name).execute() }
    /**
     * Deletes the ProjectCounter rows built from each task id, using the same conversion as
     * removeItem.
     */
    override suspend fun writeItem(dto: ProjectTaskIdsDto) = withContext(Dispatchers.IO) { dao.deleteAll(dto.taskIds.orEmpty().mapTo(ArrayList()) { id -> ProjectCounter(dto.projectId, id.toInt()) }) }
    override suspend fun renameFolder(name: String) = withContext(Dispatchers.IO) { markRemovedById(name) }
    override suspend fun clearFolders(): List<String> = withContext(Dispatchers.IO) { getProjectsOrder().map { it as String } }
    /**
     * isTemp chooses the "temp" conversion argument instead of "active" before the upsert.
     */
    override suspend fun updateItem(item: ProjectData, isTemp: Boolean) = withContext(Dispatchers.IO) {
        dao.upsertProject(if (isTemp) item.toProjectEntity("temp") else item.toProjectEntity("active"))
    }
    override suspend fun deleteNames(items: List<String>) = withContext(Dispatchers.IO) {
        // Uppercases each name and pairs it with its index, so ["a","b"] replaces the stored rows
        // with (A,0) and (B,1).
        dao.replaceAll(items.mapIndexedTo(ArrayList()) { i, s -> ProjectTaskCount(s.uppercase(), i) })
    }
    override suspend fun readItem(userId: Int, projectId: String) = withContext(Dispatchers.IO) { dao.updateCount(projectId, userId) }
    override suspend fun loadAllItems(): List<ProjectData> = withContext(Dispatchers.IO) { dao.getPending().map { entity -> (entity as ProjectEntity).toProjectData() } }
    /**
     * The IO coroutine scope is passed to SaveProjectTeamsSuspend, which is invoked as a function.
     */
    override suspend fun mergeItems(dtos: List<ProjectTaskIdsDto>) = withContext(Dispatchers.IO) { SaveProjectTeamsSuspend(dtos, this@ProjectsDatabaseImpl)(this) }
}
