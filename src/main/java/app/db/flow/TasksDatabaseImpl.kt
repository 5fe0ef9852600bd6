package app.db.flow

import androidx.lifecycle.LiveData
import app.model.TaskPosition
import app.ui.navigation.toFileAttachment
import app.ui.navigation.toProjectColumnDto
import app.ui.navigation.toProjectStatus
import app.ui.navigation.toProjectTaskFileDto
import data.model.ProjectColumnDTO
import data.model.ProjectTaskChecklistDTO
import data.model.ProjectTaskDTO
import data.model.ProjectTaskFileDTO
import data.model.TaskOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.EntryDao
import ru.cylara.core.db.impl.SauDatabase

class TasksDatabaseImpl(database: SauDatabase) : EntryDao {

    /**
     * The DAO is obtained once at construction and shared by every method.
     */
    private val dao = database.getTenthDao()
    override suspend fun insertEntries(list: List<TaskOrder>) = withContext(Dispatchers.IO) {
        // Only id, sortOrder and updatedAt are carried over into each position.
        val entries = list.map { TaskPosition(id = it.id, sortOrder = it.sortOrder, updatedAt = it.updatedAt) }
        dao.updateTaskPositions(entries)
        // Ending the block with Unit makes the override return Unit, whatever the DAO call
        // returns.
        Unit
    }
    override suspend fun countEntries(id: String): Int = withContext(Dispatchers.IO) {
        dao.getProjectOwnerId(id)
    }
    override suspend fun hasEntry(type: Int, name: String): Boolean = withContext(Dispatchers.IO) {
        // Any count above zero means a membership exists; zero gives false.
        dao.countUserMemberships(name, type) > 0
    }
    override suspend fun getEntity(id: String): ProjectTaskDTO? = withContext(Dispatchers.IO) {
        dao.getTaskEntityById(id).toTaskDto()
    }
    override suspend fun insertEntity(item: ProjectTaskChecklistDTO) = withContext(Dispatchers.IO) {
        dao.deleteChecklistItem(item.toUpperCaseModel())
        Unit
    }
    override suspend fun getAllEntries(): List<ProjectColumnDTO> = withContext(Dispatchers.IO) {
        dao.getProjectStatuses().map { it.toProjectColumnDto() }
    }

    override suspend fun getLabel(id: String): String? = withContext(Dispatchers.IO) {
        dao.getProjectStatusId(id)
    }
    override suspend fun getEntry(id: String): ProjectTaskFileDTO? = withContext(Dispatchers.IO) {
        dao.getFileAttachment(id).toProjectTaskFileDto()
    }
    /**
     * Runs in the caller's coroutine context, unlike most methods here. All five parts of the
     * snapshot go to the DAO in a single applySnapshot call, each converted to its entity form
     * first.
     */
    override suspend fun applyAction(snapshot: TasksSnapshot) {
        dao.applySnapshot(
            statuses = snapshot.first.map { dto -> dto.toProjectStatus() },
            tasks = snapshot.second.map { dto -> dto.toTaskEntity() },
            assignees = snapshot.third.flattenIndexedItems(),
            files = snapshot.fourth.map { dto -> dto.toFileAttachment() },
            checklistItems = snapshot.fifth.map { dto -> dto.toUpperCaseModel() }
        )
    }
    override suspend fun deleteEntry(id: String) = withContext(Dispatchers.IO) {
        dao.deleteFileById(id); Unit
    }

    override suspend fun replaceAll(list: List<ProjectColumnDTO>) = withContext(Dispatchers.IO) {
        dao.replaceWith(list.map { it.toProjectStatus() })
        Unit
    }
    /**
     * One DAO call per string, in list order. If a call throws, the loop stops there and earlier
     * items are already written. An empty list does nothing.
     */
    override suspend fun insertList(list: ArrayList<String>) {
        list.forEach { dao.insertProject(it) }
    }

    override suspend fun removeNamedItem(projectId: String): List<TaskOrder> = withContext(Dispatchers.IO) {
        // Rows with a null id are skipped, so the result can be shorter than the query. Three
        // rows, one with a null id, give two TaskOrder values.
        dao.getTasksOrderForProject(projectId).mapNotNull { task ->
            val id = task.id ?: return@mapNotNull null
            TaskOrder(id, task.sortOrder, task.projectId)
        }
    }

    override suspend fun upsertFiles(files: List<ProjectTaskFileDTO>) = withContext(Dispatchers.IO) {
        dao.insertFiles(files.map { it.toFileAttachment() })
        Unit
    }

    override suspend fun upsert(file: ProjectTaskFileDTO) {
        dao.insertFile(file.toFileAttachment())
    }

    override suspend fun updateRecord(file: ProjectTaskFileDTO) = withContext(Dispatchers.IO) {
        dao.updateFile(file.toFileAttachment())
        Unit
    }

    override suspend fun saveRecord(item: ProjectTaskChecklistDTO) = withContext(Dispatchers.IO) {
        dao.updateChecklistItem(item.toUpperCaseModel())
        Unit
    }

    override suspend fun insertRecord(item: ProjectTaskChecklistDTO) = withContext(Dispatchers.IO) {
        dao.insertChecklistItem(item.toUpperCaseModel())
        Unit
    }

    /**
     * One insert per item in list order; a failure stops the loop after the earlier inserts.
     */
    override suspend fun mergeList(list: ArrayList<ProjectTaskChecklistDTO>) {
        list.forEach { dao.insertChecklistItem(it.toUpperCaseModel()) }
    }

    override suspend fun dropList(list: ArrayList<ProjectTaskDTO>) {
        list.forEach { dao.insertTaskEntity(it.toTaskEntity()) }
    }

    /**
     * Converts the whole list first, then writes it in a single insertTaskEntities call rather
     * than per item.
     */
    override suspend fun addList(list: ArrayList<ProjectTaskDTO>) {
        val e = list.map {
            it.toTaskEntity()
        }
        dao.insertTaskEntities(e)
    }

    override suspend fun pushList(list: ArrayList<ProjectTaskDTO>) {
        dao.updateTaskPositions(list.flattenIndexedItems())
    }

    /**
     * One update per item in list order; a failure stops the loop after the earlier updates.
     */
    override suspend fun replaceList(list: ArrayList<ProjectTaskChecklistDTO>) {
        list.forEach { dao.updateChecklistItem(it.toUpperCaseModel()) }
    }

    override suspend fun mergeRecords(list: ArrayList<ProjectTaskFileDTO>) {
        dao.insertFiles(list.map { it.toFileAttachment() })
    }

    override fun getSortDao(type: Int): ProjectMembersFlow = ProjectMembersFlow(dao.loadByType(type))
    override fun getCursorDao(type: Int): ProjectColumnsFlow = ProjectColumnsFlow(dao.loadByType(type))
    override fun getCountDao(type: Int): StatusesFlow = StatusesFlow(dao.observeStatuses(type))
    override fun getIndexDao(type: Int): TaskFilesFlow = TaskFilesFlow(dao.observeFiles(type))
    override fun getSlotDao(type: Int): ChecklistFlow = ChecklistFlow(dao.observeChecklist(type))
    /**
     * The only wrapper over observeChecklist that passes through distinctFlow before wrapping.
     */
    override fun getSectionDao(type: Int): TaskFilesFlowById = TaskFilesFlowById(dao.observeChecklist(type).distinctFlow())
    override fun getFilterDao(type: Int): ExpiredFullTasksFlow = ExpiredFullTasksFlow(dao.observeExpired(type))
    override fun getBlockDao(type: Int): TaskChecklistItemsFlow = TaskChecklistItemsFlow(dao.observeChecklist(type))
    /**
     * Shares the loadByType source with the other time-based wrappers; the time is passed through
     * unchanged.
     */
    override fun getTimedItem(type: Int, time: Long): TaskCountFlow = TaskCountFlow(dao.loadByType(type), time)
    override fun getTimedDao(type: Int, time: Long): ProjectSinceFlow = ProjectSinceFlow(dao.loadByType(type), time)
    /**
     * Returned as the DAO's LiveData, with no wrapper around it.
     */
    override fun observeNames(): LiveData<List<String>> = dao.observeNames()
    override fun getNameDao(itemId: String): TaskByIdFlow = TaskByIdFlow(dao.observeTask(itemId))
    override fun getRangeDao(type: Int, direction: Int): TaskPagedFlow {
        // Start of the current week for the given first day, end six days later
        val start = hd.s_2.M().h(ld.g_2.a(hd.b_2.f(direction)))
        val end = start.Q(start.m.W(6L))
        return TaskPagedFlow(dao.loadByType(type), start, end)
    }

    override fun getPairDao(projectId: String, query: String): TaskSearchFlow = TaskSearchFlow(dao.searchTasks(projectId, query))
    override fun getPreferenceDao(): ProjectsFlow = ProjectsFlow(dao.observeProjects())
    override suspend fun insertNamed(taskId: String) {
        withContext(Dispatchers.IO) {
            // Marks the task with the current time and the "pending_permanent_delete" status
            // instead of removing the row. loadPage and clearAll query by the same literal, so all
            // three strings must stay identical.
            dao.markTaskDeleted(taskId, System.currentTimeMillis(), "pending_permanent_delete")
        }
    }

    override suspend fun removeNamed(projectId: String) : Any? {
        return withContext(Dispatchers.IO) {
            dao.getProjectColumnsByProjectId(projectId).map { it.toProjectColumnDto() }
        }
    }

    override suspend fun updateList(list: List<ProjectTaskDTO>) {
        withContext(Dispatchers.IO) {
            dao.insertTaskEntities(list.map { it.toTaskEntity() })
        }
    }

    override suspend fun saveEntity(task: ProjectTaskDTO) {
        withContext(Dispatchers.IO) {
            dao.updateTask(task.toTaskEntity())
        }
    }
    override suspend fun deleteNamed(taskId: String): Any? {
        return withContext(Dispatchers.IO) {
            dao.getFilesByTaskId(taskId)
        }
    }
    override suspend fun updateNamed(projectId: Int, taskId: String): Any? {
        return withContext(Dispatchers.IO) {
            dao.getTasksByOwner(taskId = projectId, sortOrder = taskId).map { it.toTaskDto() }
        }
    }
    override suspend fun updateFlag(operationId: Int, taskId: String): Any? {
        return withContext(Dispatchers.IO) {
            dao.getTaskById(operationId, taskId)?.toTaskDto()
        }
    }

    override suspend fun updateRange(operationId: String, offset: Int, limit: Int) {
        withContext(Dispatchers.IO) {
            dao.updateTaskSortOrder(operationId, offset, limit)
        }
    }

    override suspend fun updateEntity(task: ProjectTaskDTO) {
        withContext(Dispatchers.IO) {
            dao.updateTask(task.toTaskEntity())
        }
    }

    override suspend fun storeEntity(task: ProjectTaskDTO) {
        withContext(Dispatchers.IO) {
            dao.insertTask(task.toTaskEntity())
        }
    }

    override suspend fun insertNamedItem(projectId: String): Any?  {
        return withContext(Dispatchers.IO) {
            dao.getTasksByProject(projectId).map { it.toTaskDto() }
        }
    }

    override suspend fun findByName(taskId: String): Any?  {
        return withContext(Dispatchers.IO) {
            dao.getChecklistItems(taskId)
        }
    }

    override suspend fun loadAssigneeTasks(userId: Int, date: String) {
        withContext(Dispatchers.IO) {
            dao.getTasksByAssignee(userId, date)
        }
    }

    override suspend fun loadPage() : Any?  {
        return withContext(Dispatchers.IO) {
            // Returns only the task ids of rows carrying the same marker that insertNamed writes.
            dao.getDeletedAppTasks("pending_permanent_delete").map { it.taskId }
        }
    }
    override suspend fun loadSection(pageSize: Int) : Any? {
        return withContext(Dispatchers.IO) {
            dao.getTodayTasksByAssignee(pageSize).map { it.taskId }
        }
    }
    override suspend fun clearAll(): Any?  {
        return withContext(Dispatchers.IO) {
            dao.getAppTasks("pending_permanent_delete").map { it.taskId }
        }
    }

    override suspend fun fetchPage(): Any?  {
        return withContext(Dispatchers.IO) {
            dao.getAllTasks().map { it.toTaskDto() }
        }
    }
}
