/*
 * Adapts the project-task DAO from the database to the EntryDao interface by converting between
 * DTOs and stored models in both directions. Most suspend methods move their work to
 * Dispatchers.IO with withContext. Others, such as applyAction, insertList, upsert, mergeList,
 * dropList, addList, pushList, replaceList and mergeRecords, run on the caller's dispatcher. The
 * observe-style getters wrap a DAO query's rows() in a flow class, sometimes together with a time
 * or week range. Several writes and reads are delegated to job, action or coroutine objects that
 * receive this instance.
 */
package app.db.flow

import androidx.lifecycle.LiveData
import app.model.TaskPosition
import app.model.FileAttachment
import app.model.CheckListItem
import app.model.ProjectStatus
import app.model.TaskEntity
import app.model.TaskBundle
import app.util.AppUtils
import batch.TasksBatch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import org.threeten.bp.DayOfWeek
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.TemporalAdjusters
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
     * Internal rather than private, so code in the same module, including the helper objects
     * handed this instance, can reach it.
     */
    internal val dao = database.projectTaskDao()
    override suspend fun insertEntries(list: List<TaskOrder>) = withContext(Dispatchers.IO) {
        // Each TaskOrder becomes TaskPosition(sortOrder, taskId, projectId) in a list typed Any;
        // an empty input still reaches replaceTaskOrder as an empty list.
        val entries = list.mapTo(ArrayList<Any>()) { TaskPosition(it.sortOrder, it.taskId, it.projectId) }
        dao.replaceTaskOrder(entries)
        // Makes the withContext block yield Unit whatever replaceTaskOrder returns.
        Unit
    }
    override suspend fun countEntries(id: String): Int = withContext(Dispatchers.IO) {
        // Returns the Int from getProjectOwnerId for the given id, not a count of rows.
        dao.getProjectOwnerId(id)
    }
    override suspend fun hasEntry(type: Int, name: String): Boolean = withContext(Dispatchers.IO) {
        // The DAO takes name before type; any count above zero gives true.
        dao.countProjectTeamUsers(name, type) > 0
    }
    override suspend fun getEntity(id: String): ProjectTaskDTO? = withContext(Dispatchers.IO) {
        dao.getTaskById(id).toTaskDto()
    }
    override suspend fun insertEntity(item: ProjectTaskChecklistDTO) = withContext(Dispatchers.IO) {
        // Removes the checklist item built from the DTO by calling deleteChecklistItem.
        dao.deleteChecklistItem(item.toUpperCaseModel())
        Unit
    }
    override suspend fun getAllEntries(): List<ProjectColumnDTO> = withContext(Dispatchers.IO) {
        // Every row is cast to ProjectStatus, so a row of another type throws ClassCastException.
        dao.getAllProjectColumns().map { (it as ProjectStatus).toProjectColumnDto() }
    }

    override suspend fun getLabel(id: String): String? = withContext(Dispatchers.IO) {
        // Yields the first column's status id for this id, or null.
        dao.getFirstColumnStatusId(id)
    }
    override suspend fun getEntry(id: String): ProjectTaskFileDTO? = withContext(Dispatchers.IO) {
        dao.getTaskFileById(id).toProjectTaskFileDto()
    }
    /**
     * Writes columns before tasks; saveTasks receives tasks, checklist items from fifth, files
     * from fourth, and order rows from third, in that order, with an empty list last.
     */
    override suspend fun applyAction(snapshot: TasksBatch) {
        dao.insertProjectColumns(snapshot.first.mapTo(ArrayList()) { dto -> dto.toProjectStatus() })
        dao.saveTasks(
            snapshot.second.mapTo(ArrayList()) { dto -> dto.toTaskEntity() },
            snapshot.fifth.mapTo(ArrayList()) { dto -> dto.toUpperCaseModel() },
            snapshot.fourth.mapTo(ArrayList()) { dto -> dto.toFileAttachment() },
            snapshot.third.flattenIndexedItems(),
            arrayListOf()
        )
    }
    override suspend fun deleteEntry(id: String) = withContext(Dispatchers.IO) {
        // The trailing Unit keeps the return type Unit.
        dao.deleteTaskFiles(id); Unit
    }

    override suspend fun deleteList(list: List<ProjectColumnDTO>) = withContext(Dispatchers.IO) {
        // Hands the column list and this instance to UpdateProjectColumnsJob.
        UpdateProjectColumnsJob(list, this@TasksDatabaseImpl).execute()
        Unit
    }

    override suspend fun replaceAll(list: List<String>) = withContext(Dispatchers.IO) {
        // Whatever the invoked coroutine object returns is the method's result.
        DeleteProjectColumnsCoroutine(list, this@TasksDatabaseImpl)()
    }
    override suspend fun insertList(list: ArrayList<String>) {
        // Issues one deleteTaskChecklist call per id, with no switch to the IO dispatcher.
        list.forEach { dao.deleteTaskChecklist(it) }
    }

    override suspend fun removeNamedItem(projectId: String): List<String> = withContext(Dispatchers.IO) {
        // The as String? cast drops null entries; a non-null element that is not a String throws
        // ClassCastException.
        tasksOrderForProject(projectId).mapNotNull { task -> task as String? }
    }

    override suspend fun upsertFiles(files: List<ProjectTaskFileDTO>) = withContext(Dispatchers.IO) {
        // All files go to the DAO in one insertTaskFiles call.
        dao.insertTaskFiles(files.mapTo(ArrayList()) { it.toFileAttachment() })
        Unit
    }

    override suspend fun upsert(file: ProjectTaskFileDTO) {
        // Single-file insert through insertTaskFileAbort, run on the caller's dispatcher.
        dao.insertTaskFileAbort(file.toFileAttachment())
    }

    override suspend fun updateRecord(file: ProjectTaskFileDTO) = withContext(Dispatchers.IO) {
        dao.updateTaskFile(file.toFileAttachment())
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

    override suspend fun mergeList(list: ArrayList<ProjectTaskChecklistDTO>) {
        // Calls insertChecklistItem once per item, not in a batch.
        list.forEach { dao.insertChecklistItem(it.toUpperCaseModel()) }
    }

    override suspend fun dropList(list: ArrayList<ProjectTaskDTO>) {
        // Inserts each task with its own insertTask call.
        list.forEach { dao.insertTask(it.toTaskEntity()) }
    }

    override suspend fun addList(list: ArrayList<ProjectTaskDTO>) {
        // Builds the entity list typed Any for the batch insertTasks call.
        val e = list.mapTo(ArrayList<Any>()) {
            it.toTaskEntity()
        }
        dao.insertTasks(e)
    }

    override suspend fun pushList(list: ArrayList<sorting.TasksOrder>) {
        // The flattened order list replaces stored task order in a single call.
        dao.replaceTaskOrder(list.flattenIndexedItems())
    }

    override suspend fun replaceList(list: ArrayList<ProjectTaskChecklistDTO>) {
        list.forEach { dao.updateChecklistItem(it.toUpperCaseModel()) }
    }

    override suspend fun mergeRecords(list: ArrayList<ProjectTaskFileDTO>) {
        dao.insertTaskFiles(list.mapTo(ArrayList()) { it.toFileAttachment() })
    }

    /**
     * Each getter subscribes anew; several share observeTeamTasks and differ only in the wrapper
     * class and extra arguments.
     */
    override fun getSortDao(type: Int): DoneTodayTasksFlow = DoneTodayTasksFlow(dao.observeTeamTasks(type).rows())
    override fun getCursorDao(type: Int): TaskListFlow = TaskListFlow(dao.observeTeamTasks(type).rows())
    override fun getCountDao(type: Int): ExpiredTasksFlow = ExpiredTasksFlow(dao.observeOverdueTeamTasks(type).rows())
    override fun getIndexDao(type: Int): TaskListFlow = TaskListFlow(dao.observeTeamTasksOrdered(type).rows())
    override fun getSlotDao(type: Int): TaskListFlow = TaskListFlow(dao.observeActiveUserTasks(type).rows())
    /**
     * Needs the explicit type argument on rows() so distinctUntilChanged can drop a list equal to
     * the one before it.
     */
    override fun getSectionDao(type: Int): TaskListFlow = TaskListFlow(dao.observeTeamTasks(type).rows<List<TaskBundle>>().distinctUntilChanged())
    override fun getFilterDao(type: Int): ExpiredFullTasksFlow = ExpiredFullTasksFlow(dao.observeOverdueTasks(type).rows())
    override fun getBlockDao(type: Int): TodayTasksFlow = TodayTasksFlow(dao.observeActiveUserTasks(type).rows())
    /**
     * The time value is passed through to the wrapper with the team-task rows.
     */
    override fun getTimedItem(type: Int, time: Long): DoneTasksForDayFlow = DoneTasksForDayFlow(dao.observeTeamTasks(type).rows(), time)
    override fun getTimedDao(type: Int, time: Long): PlannedTaskFlow = PlannedTaskFlow(dao.observeTeamTasks(type).rows(), time)
    override fun observeNames(): LiveData<List<String>> = dao.observeTaskIds().rows()
    override fun getNameDao(itemId: String): TaskInfoFlow = TaskInfoFlow(dao.observeTaskById(itemId).rows())
    override fun getRangeDao(type: Int, direction: Int): ThisWeekTasksFlow {
        // Start of the current week for the given first day, end six days later
        val start = ZonedDateTime.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.of(direction)))
        val end = start.plusDays(6L)
        return ThisWeekTasksFlow(dao.observeTeamTasks(type).rows(), start, end)
    }

    override fun getPairDao(projectId: String, query: String): TaskListFlow = TaskListFlow(dao.searchTasks(projectId, query).rows())
    override fun getPreferenceDao(): ProjectColumnsFlow = ProjectColumnsFlow(dao.observeProjectColumns().rows())
    override suspend fun insertNamed(taskId: String) {
        withContext(Dispatchers.IO) {
            // The object is invoked with the withContext scope as its argument.
            MarkTaskDeletedSuspend(this@TasksDatabaseImpl, taskId)(this)
        }
    }

    override suspend fun removeNamed(projectId: String) : List<ProjectColumnDTO> {
        return withContext(Dispatchers.IO) {
            // The job builds the column list for projectId, and its result is returned from the IO
            // context.
            GetProjectColumnsByProjectIdJob(this@TasksDatabaseImpl, projectId).execute()
        }
    }

    override suspend fun updateList(list: List<ProjectColumnDTO>) {
        withContext(Dispatchers.IO) {
            InsertProjectColumnsSuspend(this@TasksDatabaseImpl, list)(this)
        }
    }

    override suspend fun saveEntity(task: ProjectTaskDTO) {
        withContext(Dispatchers.IO) {
            // Converts the DTO and updates the stored task in place.
            dao.updateTask(task.toTaskEntity())
        }
    }
    override suspend fun deleteNamed(taskId: String): List<ProjectTaskFileDTO> {
        return withContext(Dispatchers.IO) {
            GetFilesByTaskIdJob(this@TasksDatabaseImpl, taskId).execute()
        }
    }
    override suspend fun updateNamed(projectId: Int, taskId: String): List<ProjectTaskDTO> {
        return withContext(Dispatchers.IO) {
            // The DAO takes taskId before projectId; the !! throws NullPointerException if a row
            // converts to null.
            dao.getOwnedTasks(taskId, projectId).map { (it as TaskEntity).toTaskDto()!! }
        }
    }
    override suspend fun updateFlag(operationId: Int, taskId: String): List<ProjectTaskDTO> {
        return withContext(Dispatchers.IO) {
            dao.getTeamProjectTasks(taskId, operationId).map { (it as TaskEntity).toTaskDto()!! }
        }
    }

    override suspend fun updateRange(operationId: String, offset: Int, limit: Int) {
        withContext(Dispatchers.IO) {
            // Passes the offset and limit values to the action unchanged.
            ChangeTaskOwnerAction(this@TasksDatabaseImpl, operationId, offset, limit).execute()
        }
    }

    override suspend fun updateEntity(task: ProjectTaskDTO) {
        withContext(Dispatchers.IO) {
            UpdateTaskDataJob(this@TasksDatabaseImpl, task).execute()
        }
    }

    override suspend fun storeEntity(task: ProjectTaskDTO) {
        withContext(Dispatchers.IO) {
            // Insertion of a new task is left to InsertNewTaskSuspend, run in this IO scope.
            InsertNewTaskSuspend(this@TasksDatabaseImpl, task)(this)
        }
    }

    override suspend fun insertNamedItem(projectId: String): List<ProjectTaskDTO>  {
        return withContext(Dispatchers.IO) {
            // The result of tasksByProjectId is returned after the switch to the IO dispatcher.
            tasksByProjectId(projectId)
        }
    }

    override suspend fun findByName(taskId: String): List<ProjectTaskChecklistDTO>  {
        return withContext(Dispatchers.IO) {
            // The checklist read goes through getChecklist with this instance and taskId.
            getChecklist(this@TasksDatabaseImpl, taskId)
        }
    }

    override suspend fun loadAssigneeTasks(userId: Int, date: String): List<ProjectTaskDTO> {
        return withContext(Dispatchers.IO) {
            // Uses the same getOwnedTasks query as updateNamed, with date in the first position.
            dao.getOwnedTasks(date, userId).map { (it as TaskEntity).toTaskDto()!! }
        }
    }

    override suspend fun loadPage() : List<String>  {
        return withContext(Dispatchers.IO) {
            // Keeps only the taskId of each row from getDeletedTasks.
            dao.getDeletedTasks().map { (it as TaskEntity).taskId }
        }
    }
    override suspend fun loadSection(pageSize: Int) : List<ProjectTaskDTO> {
        return withContext(Dispatchers.IO) {
            // pageSize goes straight to getTeamTasks; the same cast and !! rules as above apply.
            dao.getTeamTasks(pageSize).map { (it as TaskEntity).toTaskDto()!! }
        }
    }
    override suspend fun clearAll(): List<ProjectTaskDTO>  {
        return withContext(Dispatchers.IO) {
            // Same call as fetchPage, so both return the same result.
            GetAppTasksCoroutine(this@TasksDatabaseImpl)()
        }
    }

    override suspend fun fetchPage(): List<ProjectTaskDTO>  {
        return withContext(Dispatchers.IO) {
            GetAppTasksCoroutine(this@TasksDatabaseImpl)()
        }
    }

    override suspend fun clearAssignee(teamId: Int, projectId: String) {
        withContext(Dispatchers.IO) {
            // The action receives projectId before teamId, the reverse of this method's parameter
            // order.
            ClearTaskAssigneeAction(this@TasksDatabaseImpl, projectId, teamId).execute()
        }
    }
}
