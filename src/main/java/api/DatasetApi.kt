/*
 * Retrofit endpoint declarations for reading the app's dataset (users, projects, profile and
 * tasks) and for a sync exchange, all as suspending POST calls. Only sync and getAppTasks send a
 * request body; getAppTasks uses the ProjectRef body to pick which project's tasks are returned.
 */
package api

import app.sync.model.ProjectRef
import app.sync.model.SyncRequest
import app.sync2.AccountInfo
import app.sync2.MyUsersResponse
import app.sync2.ProjectTasksData
import app.sync2.ProjectsSnapshot
import sync.response.SyncDBResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

interface DatasetApi {

    @POST("/api/dataset/appUsers")
    suspend fun getAppUsers(): MyUsersResponse

    @POST("/api/dataset/appProjects")
    suspend fun getAppProjects(): ProjectsSnapshot

    @POST("/api/mobile/sync")
    suspend fun sync(@Body request: SyncRequest): SyncDBResponseBody

    @POST("/api/dataset/appProfile")
    suspend fun getAppProfile(): AccountInfo

    @POST("/api/dataset/appTasks")
    suspend fun getAppTasks(@Body projectRef: ProjectRef): ProjectTasksData
}
