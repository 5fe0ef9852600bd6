package app.database

import app.model.CheckListItem
import app.model.FileAttachment
import app.model.TaskEntity
import kotlinx.coroutines.flow.Flow
import query.RoomQuery

/**
 * Data access contract. List queries return an untyped ArrayList<Any>, so callers cast the
 * elements.
 */
interface AppDatabase {
    fun getAllItems(): ArrayList<Any>

    fun countByKey(key: String, type: Int): Int

    fun updateType(key: String, type: Int)

    fun insertFileAttachment(item: FileAttachment)

    fun getDetails(key: String): ArrayList<Any>

    fun getChildren(key: String): ArrayList<Any>

    fun observeByKeys(first: String, second: String): Flow<*>

    fun getByKeyAndType(key: String, type: Int): ArrayList<Any>

    fun insertTask(task: TaskEntity)

    fun getLinked(key: String): ArrayList<Any>

    fun updateCounters(key: String, first: Int, second: Int)

    fun insertCheckListItem(item: CheckListItem)

    fun updateFileAttachment(item: FileAttachment)

    fun getPending(key: String): ArrayList<Any>

    fun insertTasks(items: ArrayList<Any>)

    fun insertUsers(items: ArrayList<Any>)

    fun getByType(type: Int): ArrayList<Any>

    fun deleteByKey(key: String)

    fun observeByKey(key: String): Flow<*>

    fun getAllTasks(): ArrayList<Any>

    /**
     * Сохраняет все переданные списки по очереди
     */
    fun replaceAll(
        tasks: ArrayList<Any>,
        checkListItems: ArrayList<Any>,
        fileAttachments: ArrayList<Any>,
        projects: ArrayList<Any>,
        users: ArrayList<Any>
    ) {
        // Inserts run in a fixed order, tasks first and users last. Nothing here rolls back the
        // earlier inserts if a later call throws.
        insertTasks(tasks)
        insertCheckListItems(checkListItems)
        insertFileAttachments(fileAttachments)
        insertProjects(projects)
        insertUsers(users)
    }

    fun updateTask(task: TaskEntity)

    fun insertFileAttachments(items: ArrayList<Any>)

    fun getCount(key: String): Int

    fun deleteTasksByKey(key: String)

    fun getAllCheckListItems(): ArrayList<Any>

    fun getQuery(): RoomQuery

    /**
     * The return type is non-null, unlike RemoteSource.getRemoteItem.
     */
    fun getCheckListItem(id: String): CheckListItem

    fun observeByType(type: Int): Flow<*>

    fun deleteTask(task: TaskEntity)

    fun observeTasks(type: Int): Flow<*>

    fun observeCheckListItems(type: Int): Flow<*>

    fun observeAll(): Flow<*>

    fun insertItems(items: ArrayList<Any>)

    fun observeFileAttachments(type: Int): Flow<*>

    fun updateCheckListItem(item: CheckListItem)

    fun observeUsers(type: Int): Flow<*>

    fun getTasks(key: String): ArrayList<Any>

    fun deleteCheckListItems(key: String)

    fun insertProjects(items: ArrayList<Any>)

    fun insertCheckListItems(items: ArrayList<Any>)

    fun getValue(key: String): String

    fun getByKeyAndStatus(key: String, status: Int): ArrayList<Any>

    fun getCheckListItems(key: String): ArrayList<Any>

    fun deleteFileAttachments(key: String)

    fun getFileAttachment(id: String): FileAttachment

    fun getAllFileAttachments(): ArrayList<Any>
}
