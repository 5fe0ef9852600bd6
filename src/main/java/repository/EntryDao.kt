package repository

import androidx.lifecycle.LiveData
import util.queue.DbAction
import app.db.flow.DoneTasksForDayFlow
import app.db.flow.DoneTodayTasksFlow
import app.db.flow.ExpiredTasksFlow
import app.db.flow.ListCopyingFlow
import app.db.flow.PlannedTaskFlow
import flows.ProjectColumnsFlow
import flows.TaskByIdFlow
import flows.TaskChecklistItemsFlow
import flows.TaskCountFlow
import flows.TaskFilesFlowById
import app.db.flow.TaskInfoFlow
import app.db.flow.TaskListFlow
import app.db.flow.TasksFlow
import app.db.flow.TodayTasksFlow
import model.EntryItem
import data.model.ProjectColumnDTO
import data.model.ProjectTaskDTO
import data.model.ProjectTaskFileDTO
import data.model.TaskOrder
import app.project.model.UserDto

/**
 * Many names here are overloaded, so the argument types pick the member that runs.
 */
interface EntryDao {

    fun getPreferenceDao(): ProjectColumnsFlow

    fun findAllById(id: Int, presetId: Long): PlannedTaskFlow

    fun findById(id: Int, timestamp: Long): DoneTasksForDayFlow

    fun findDao(code: Int): ListCopyingFlow

    fun getBlockDao(id: Int): TaskChecklistItemsFlow

    fun getSortDao(id: Int): DoneTodayTasksFlow

    /**
     * Overloads findDao(Int) and findDao(Int, Int). The String argument selects this one.
     */
    fun findDao(name: String): TaskInfoFlow

    fun getCountDao(id: Int): ExpiredTasksFlow

    fun getSectionDao(id: Int): TaskFilesFlowById

    fun getIndexDao(id: Int): TasksFlow

    fun getCursorDao(id: Int): TodayTasksFlow

    fun getTaskDao(id: Int): TaskByIdFlow

    suspend fun findAll(): List<ProjectColumnDTO>

    fun getAllItems(): LiveData<List<String>>

    fun getPairDao(
        first: String,
        second: String,
    ): TaskListFlow

    fun findDao(id: Int, count: Int): TaskCountFlow

    suspend fun insertItem(order: TaskOrder)

    suspend fun removeItem(name: String)

    suspend fun deleteItem(name: String)

    suspend fun insertItems(items: List<EntryItem>)

    suspend fun updateItem(order: TaskOrder)

    suspend fun deleteItem(order: TaskOrder)

    /**
     * One of several updateItem overloads, told apart by parameter type and count.
     */
    suspend fun updateItem(task: ProjectTaskFileDTO)

    /**
     * Not suspending, so a call runs directly in the caller's context.
     */
    fun insertFile(file: ProjectTaskFileDTO)

    suspend fun findAllItems()

    suspend fun insertItems()

    suspend fun findItem(id: Int, string: String): Any

    suspend fun insertItem(
        string: String,
    ): Any

    suspend fun deleteItemName(
        string: String,
    ): Any

    suspend fun updateItem(
        id: Int,
        string: String,
    ): Any

    suspend fun updateItemName(
        id: Int,
        name: String,
    ): Any

    suspend fun getItem(
        item: String,
    ): ProjectTaskDTO

    suspend fun fetchItem(
        name: String,
    ): Any?

    suspend fun loadItem(name: String): Any?

    suspend fun requestItem(name: String): Any?

    suspend fun fetchItems(users: List<UserDto>): Any

    suspend fun deleteAll(
        users: List<UserDto>,
    ): Any?

    suspend fun fetch(
        id: Int,
    ): Any

    suspend fun updateItem(
        task: ProjectTaskDTO,
    ): Any?

    suspend fun removeAll(
        items: List<ProjectTaskDTO>,
    ): Any?

    suspend fun findItem(any: String): ProjectTaskFileDTO

    suspend fun countItems(name: String): Int

    suspend fun findName(key: String): String

    suspend fun findBy(
        name: String,
        interval: Int,
        step: Int,
    ): Any?

    suspend fun loadAll(): Any

    /**
     * These list writers are plain functions, not suspend ones, unlike most members.
     */
    fun insertItem(items: ArrayList<ProjectTaskDTO>)

    fun updateItem(items: ArrayList<ProjectTaskDTO>)

    fun deleteItem(items: ArrayList<ProjectTaskDTO>)

    fun saveItems(items: ArrayList<*>)

    fun storeItems(items: ArrayList<*>)

    fun putItems(items: ArrayList<*>)

    fun writeItems(items: ArrayList<*>)

    /**
     * Takes a DbAction value rather than the items themselves.
     */
    fun perform(action: DbAction)

    suspend fun insertItem(
        projectTaskDTO: ProjectTaskDTO,
    ): Any?

    suspend fun saveItem(task: ProjectTaskDTO): Any?

    suspend fun find(id: Int, name: String): Boolean
}
