/*
 * Observes tasks as an untyped Flow<*>, fetches one task by numeric id with optional project and
 * folder ids, and saves a UserInfo.
 */
package app.files

import account.model.UserInfo
import kotlinx.coroutines.flow.Flow

interface TaskRepository {
    fun observeTasks(projectId: String?, folderId: String?, filterId: String?): Flow<*>
    suspend fun fetchTask(taskId: Int, projectId: String?, folderId: String?)
    suspend fun saveTask(task: UserInfo)
}
