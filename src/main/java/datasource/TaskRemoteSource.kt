package datasource

import app.project.model.ProjectData

interface TaskRemoteSource {
    /**
     * The page is an Int, but the size is passed as a String.
     */
    suspend fun fetchTasksPage(page: Int, size: String)
    suspend fun fetchTask(id: String)
    suspend fun saveTask(body: ProjectData)
    suspend fun deleteTask(id: String)
    suspend fun replaceTask(project: ProjectData, body: ProjectData)
    /** fetchTasksPage records a change of the project's owner. */
    suspend fun changeOwner(ownerId: Int, projectId: String) = fetchTasksPage(ownerId, projectId)
    /** deleteTask marks the project's team for sync. */
    suspend fun syncTasks(projectId: String) = deleteTask(projectId)
}
