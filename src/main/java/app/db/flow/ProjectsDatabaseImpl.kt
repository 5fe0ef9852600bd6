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
import app.util2.CommonUtils
import repository.FolderItemRepository
import ru.cylara.core.db.impl.SauDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every suspend member runs its DAO work on Dispatchers.IO, so callers may invoke them from the
 * main thread.
 */
class ProjectsDatabaseImpl(database: SauDatabase) : FolderItemRepository {
    val dao: DataAccess = database.getSeventhDao()
    /**
     * distinctUntilChanged stops re-emission when the mapped list equals the previous one, even if
     * the DAO emits again.
     */
    override val nameLiveData: LiveData<List<CharSequence>>
        get() = dao.getState().map { list ->
            list.map { it.log }
        }.distinctUntilChanged()
    override val prefsHandle: ProjectsFlow
        get() = ProjectsFlow(kotlinx.coroutines.flow.i0_2(dao.observeState()))
    override val daoHandle: ObservableProjects
        get() = ObservableProjects(kotlinx.coroutines.flow.i0_2(dao.observeAll()))

    override suspend fun addItems(items: ArrayList<*>) {
        withContext(Dispatchers.IO) { dao.updateAll(items) }
    }

    override suspend fun saveBlock(batch: ProjectsBatch) {
        withContext(Dispatchers.IO) {
            // Every project is stored with status "active", whatever status the batch carried.
            val entities = batch.projects.map { project ->
                ProjectEntity(project.id, project.name, project.description, project.color,
                        project.icon, project.parentId, "active", project.isDefault)
            }
            val targetCounters = mutableListOf<ProjectTaskIdsDto>()
            // Entries with no task ids add no counters.
            batch.projectTaskIds.forEach { dto -> if (dto.taskIds.isNotEmpty()) { targetCounters.add(dto) } }
            // One counter per task id, e.g. project P with ids [3, 7] gives (P,3) and (P,7).
            val counters = targetCounters.flatMap { dto ->
                dto.taskIds.map { id -> ProjectCounter(dto.projectId, id.toInt()) }
            }
            // The list position becomes the order value, e.g. ["A","B"] gives ("A",0), ("B",1); a
            // non-String element throws ClassCastException.
            val orders = batch.projectOrder.mapIndexed { i, name ->
                ProjectTaskCount(name as String, i)
            }
            // All mapping finishes before this single write, so an exception while mapping writes
            // nothing.
            dao.saveAll(entities, counters, orders)
        }
    }

    override suspend fun findFolder(name: String): Int = withContext(Dispatchers.IO) { GetDefaultProjectStatusIdJob(this@ProjectsDatabaseImpl, name) }
    override suspend fun queryItems(): Int = withContext(Dispatchers.IO) { ProjectsCountQuery(this@ProjectsDatabaseImpl) }
    override suspend fun removeFolder(name: String): String = withContext(Dispatchers.IO) { ProjectTeamIdsQuery(this@ProjectsDatabaseImpl, name) }
    override suspend fun moveItems(items: ArrayList<*>) = withContext(Dispatchers.IO) { InsertProjectDatasQuery(items, this@ProjectsDatabaseImpl) }
    override suspend fun removeItem(dto: ProjectTaskIdsDto) = withContext(Dispatchers.IO) { dao.insertAll(dto.taskIds.map { id -> ProjectCounter(dto.projectId, id.toInt()) }) }
    override suspend fun deleteFolder(name: String) = withContext(Dispatchers.IO) { MarkProjectDeletedQuery(this@ProjectsDatabaseImpl, name) }
    override suspend fun fetchItems(): List<ProjectTaskCount> = withContext(Dispatchers.IO) { GetDeletedProjectsJob(this@ProjectsDatabaseImpl) }
    override suspend fun createFolder(name: String): List<ProjectCounter> = withContext(Dispatchers.IO) { GetProjectByIdJob(this@ProjectsDatabaseImpl, name) }
    override suspend fun writeItem(dto: ProjectTaskIdsDto) = withContext(Dispatchers.IO) { dao.deleteAll(dto.taskIds.map { id -> ProjectCounter(dto.projectId, id.toInt()) }) }
    override suspend fun renameFolder(name: String) = withContext(Dispatchers.IO) { MarkProjectRemovedQuery(this@ProjectsDatabaseImpl, name) }
    override suspend fun clearFolders(): List<ProjectTaskCount> = withContext(Dispatchers.IO) { ProjectsOrderQuery(this@ProjectsDatabaseImpl) }
    override suspend fun updateItem(item: ProjectData, isTemp: Boolean) = withContext(Dispatchers.IO) {
        // isTemp only selects the status written: "temp" if true, otherwise "active".
        dao.upsertProject(if (isTemp) CommonUtils.toUpperCaseRecord(item, "temp") else CommonUtils.toUpperCaseRecord(item, "active"))
    }
    override suspend fun deleteNames(items: List<String>) = withContext(Dispatchers.IO) {
        // Names are uppercased and ranked by position, e.g. ["a","b"] gives ("A",0), ("B",1).
        dao.replaceAll(items.mapIndexed { i, s -> ProjectTaskCount(s.uppercase(), i) })
    }
    override suspend fun readItem(userId: Int, projectId: String) = withContext(Dispatchers.IO) { dao.updateCount(projectId, userId) }
    override suspend fun loadAllItems(): List<ProjectData> = withContext(Dispatchers.IO) { dao.getPending().map { entity -> CommonUtils.toEntity(entity) } }
    override suspend fun mergeItems(dtos: ArrayList<*>) = withContext(Dispatchers.IO) { SaveProjectTeamsSuspend(dtos, this@ProjectsDatabaseImpl) }
}
