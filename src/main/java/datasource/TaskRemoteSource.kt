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
}
