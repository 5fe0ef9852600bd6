/*
 * Declares storage access for tasks, columns, files and checklist entries, mostly through the DTO
 * types of data.model. Suspending methods must be called from a coroutine. The non-suspending
 * get*Dao methods and getTimedItem return flow wrapper objects chosen by an Int type, and
 * observeNames returns LiveData. Only getProjectTasks has a body, and it forwards to updateFlag,
 * so it returns whatever the implementing class returns there.
 */
package repository

import androidx.lifecycle.LiveData
import app.db.flow.DoneTasksForDayFlow
import app.db.flow.DoneTodayTasksFlow
import app.db.flow.ExpiredTasksFlow
import app.db.flow.PlannedTaskFlow
import app.db.flow.ProjectColumnsFlow
import app.db.flow.ThisWeekTasksFlow
import app.db.flow.ExpiredFullTasksFlow
import app.db.flow.TaskInfoFlow
import app.db.flow.TaskListFlow
import app.db.flow.TodayTasksFlow
import batch.TasksBatch
import data.model.ProjectColumnDTO
import data.model.ProjectTaskDTO
import data.model.ProjectTaskFileDTO
import data.model.TaskOrder
import data.model.ProjectTaskChecklistDTO

interface EntryDao {

    /**
     * Takes data.model.TaskOrder, while pushList takes sorting.TasksOrder, a separate type from
     * another package.
     */
    suspend fun insertEntries(list: List<TaskOrder>)

    suspend fun countEntries(id: String): Int

    suspend fun hasEntry(type: Int, name: String): Boolean

    suspend fun getEntity(id: String): ProjectTaskDTO?

    suspend fun insertEntity(item: ProjectTaskChecklistDTO)

    suspend fun getAllEntries(): List<ProjectColumnDTO>

    suspend fun getLabel(id: String): String?

    suspend fun getEntry(id: String): ProjectTaskFileDTO?

    suspend fun applyAction(snapshot: TasksBatch)

    suspend fun deleteEntry(id: String)

    suspend fun replaceAll(list: List<String>)

    suspend fun deleteList(list: List<ProjectColumnDTO>)

    suspend fun insertList(list: ArrayList<String>)

    /**
     * Takes the same projectId as removeNamed but returns String values, whereas removeNamed
     * returns ProjectColumnDTO records.
     */
    suspend fun removeNamedItem(projectId: String): List<String>

    suspend fun upsertFiles(files: List<ProjectTaskFileDTO>)

    suspend fun upsert(file: ProjectTaskFileDTO)

    suspend fun updateRecord(file: ProjectTaskFileDTO)

    suspend fun saveRecord(item: ProjectTaskChecklistDTO)

    suspend fun insertRecord(item: ProjectTaskChecklistDTO)

    suspend fun mergeList(list: ArrayList<ProjectTaskChecklistDTO>)

    suspend fun dropList(list: ArrayList<ProjectTaskDTO>)

    suspend fun addList(list: ArrayList<ProjectTaskDTO>)

    suspend fun pushList(list: ArrayList<sorting.TasksOrder>)

    suspend fun replaceList(list: ArrayList<ProjectTaskChecklistDTO>)

    suspend fun mergeRecords(list: ArrayList<ProjectTaskFileDTO>)

    /**
     * Needs no coroutine and returns a DoneTodayTasksFlow for the given type. Several siblings
     * below return TaskListFlow for the same Int parameter.
     */
    fun getSortDao(type: Int): DoneTodayTasksFlow

    fun getCursorDao(type: Int): TaskListFlow

    fun getCountDao(type: Int): ExpiredTasksFlow

    fun getIndexDao(type: Int): TaskListFlow

    fun getSlotDao(type: Int): TaskListFlow

    fun getSectionDao(type: Int): TaskListFlow

    fun getFilterDao(type: Int): ExpiredFullTasksFlow

    fun getBlockDao(type: Int): TodayTasksFlow

    /**
     * This method and getTimedDao also take a Long time besides type.
     */
    fun getTimedItem(type: Int, time: Long): DoneTasksForDayFlow

    fun getTimedDao(type: Int, time: Long): PlannedTaskFlow

    fun observeNames(): LiveData<List<String>>

    fun getNameDao(itemId: String): TaskInfoFlow

    /**
     * Takes a second Int, direction, besides type.
     */
    fun getRangeDao(type: Int, direction: Int): ThisWeekTasksFlow

    /**
     * Keyed by a String projectId and query text rather than by an Int type.
     */
    fun getPairDao(projectId: String, query: String): TaskListFlow

    fun getPreferenceDao(): ProjectColumnsFlow

    suspend fun insertNamed(taskId: String)

    suspend fun removeNamed(projectId: String): List<ProjectColumnDTO>

    suspend fun updateList(list: List<ProjectColumnDTO>)

    suspend fun saveEntity(task: ProjectTaskDTO)

    suspend fun deleteNamed(taskId: String): List<ProjectTaskFileDTO>

    /**
     * projectId is an Int here, while most other methods take String ids.
     */
    suspend fun updateNamed(projectId: Int, taskId: String): List<ProjectTaskDTO>

    /**
     * getProjectTasks forwards here, passing teamId as operationId and projectId as taskId, so
     * changing this method's implementation changes that method's result.
     */
    suspend fun updateFlag(operationId: Int, taskId: String): List<ProjectTaskDTO>

    suspend fun updateRange(operationId: String, offset: Int, limit: Int)

    suspend fun updateEntity(task: ProjectTaskDTO)

    suspend fun storeEntity(task: ProjectTaskDTO)

    suspend fun insertNamedItem(projectId: String): List<ProjectTaskDTO>

    suspend fun findByName(taskId: String): List<ProjectTaskChecklistDTO>

    /**
     * The date is passed as a String.
     */
    suspend fun loadAssigneeTasks(userId: Int, date: String): List<ProjectTaskDTO>

    suspend fun loadPage(): List<String>

    suspend fun loadSection(pageSize: Int): List<ProjectTaskDTO>

    suspend fun clearAll(): List<ProjectTaskDTO>

    suspend fun fetchPage(): List<ProjectTaskDTO>

    /** The tasks of the project assigned to the user teamId. */
    suspend fun getProjectTasks(teamId: Int, projectId: String): List<ProjectTaskDTO> = updateFlag(teamId, projectId)

    /** Takes the user teamId off every task of the project assigned to him (no assignee). */
    suspend fun clearAssignee(teamId: Int, projectId: String)
}
