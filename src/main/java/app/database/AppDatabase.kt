/*
 * Declares the task store: one-shot reads of tasks, checklist items, file attachments and project
 * columns, Flow or LiveData readers for the same data, and inserts, updates and deletes for each.
 * Lists are untyped ArrayList<Any> and streams are star-projected, so callers must know and cast
 * the element type of each method. saveTasks is the one method with a body; it chains five of the
 * abstract writes so that one call stores a whole batch.
 */
package app.database

import app.model.CheckListItem
import app.model.FileAttachment
import app.model.TaskEntity
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.LiveData

interface AppDatabase {
    fun getAllProjectColumns(): ArrayList<Any>

    fun countProjectTeamUsers(projectId: String, userId: Int): Int

    fun deleteTeamUser(projectId: String, userId: Int)

    fun insertTaskFileAbort(file: FileAttachment)

    fun getTaskIdsByProject(projectId: String): ArrayList<Any>

    fun getTaskFiles(taskId: String): ArrayList<Any>

    fun searchTasks(projectId: String, text: String): Flow<*>

    fun getTeamProjectTasks(projectId: String, teamId: Int): ArrayList<Any>

    fun insertTask(task: TaskEntity)

    fun getOrderedProjectTasks(projectId: String): ArrayList<Any>

    fun updateTaskSortOrder(projectId: String, ownerId: Int, newOwnerId: Int)

    fun insertChecklistItem(item: CheckListItem)

    fun updateTaskFile(file: FileAttachment)

    fun getProjectColumns(projectId: String): ArrayList<Any>

    fun insertTasks(items: ArrayList<Any>)

    fun insertTaskList(tasks: ArrayList<Any>)

    fun getTeamTasks(teamId: Int): ArrayList<Any>

    fun deleteTask(taskId: String)

    fun observeTaskById(taskId: String): Flow<*>

    fun getActiveTasks(): ArrayList<Any>

    /**
     * Сохраняет все переданные списки по очереди
     */
    fun saveTasks(
        tasks: ArrayList<Any>,
        checkListItems: ArrayList<Any>,
        fileAttachments: ArrayList<Any>,
        projects: ArrayList<Any>,
        users: ArrayList<Any>
    ) {
        // The five writes run in this fixed order; if one throws, the later ones do not run.
        insertTasks(tasks)
        insertChecklistList(checkListItems)
        insertTaskFiles(fileAttachments)
        // projects goes to replaceTaskOrder and users goes to insertTaskList, so each list must
        // hold what that method stores.
        replaceTaskOrder(projects)
        insertTaskList(users)
    }

    fun updateTask(task: TaskEntity)

    fun insertTaskFiles(taskFiles: ArrayList<Any>)

    fun getProjectOwnerId(projectId: String): Int

    fun deleteProjectColumns(projectStatusId: String)

    fun getAllChecklistItems(): ArrayList<Any>

    /**
     * Unlike the Flow readers, this returns LiveData, which is observed through a lifecycle owner.
     */
    fun observeTaskIds(): LiveData<*>

    /**
     * The result is null when no task has this id, as with RemoteSource.getRemoteItem.
     */
    fun getTaskById(taskId: String): TaskEntity?

    fun observeTeamTasks(teamId: Int): Flow<*>

    fun deleteChecklistItem(item: CheckListItem)

    fun observeActiveUserTasks(userId: Int): Flow<*>

    fun observeOverdueTeamTasks(teamId: Int): Flow<*>

    fun observeProjectColumns(): Flow<*>

    fun updateTasks(tasks: ArrayList<Any>)

    fun observeOverdueTasks(userId: Int): Flow<*>

    fun updateChecklistItem(item: CheckListItem)

    fun observeTeamTasksOrdered(teamId: Int): Flow<*>

    fun getProjectTasks(projectId: String): ArrayList<Any>

    fun deleteTaskChecklist(checklistItemId: String)

    fun replaceTaskOrder(taskOrder: ArrayList<Any>)

    fun insertChecklistList(checklistItems: ArrayList<Any>)

    fun getFirstColumnStatusId(projectId: String): String?

    fun getOwnedTasks(projectId: String, ownerId: Int): ArrayList<Any>

    fun getChecklistItems(taskId: String): ArrayList<Any>

    fun deleteTaskFiles(fileId: String)

    fun getTaskFileById(fileId: String): FileAttachment?

    fun getDeletedTasks(): ArrayList<Any>

    /** Inserts or replaces project columns (ProjectStatus rows). */
    fun insertProjectColumns(columns: ArrayList<Any>)
}
