package api

import app.sync.model.ProjectRef
import app.sync.model.SyncRequest
import app.sync2.AccountInfo
import app.sync2.MyUsersResponse
import app.sync2.ProjectTasksData
import app.sync2.ProjectsSnapshot
import sync.response.SyncDbResponseBody
import annotations.a_2
import annotations.o_2

/**
 * All calls suspend and must run inside a coroutine. Only sync and getAppTasks send an argument;
 * the others take none.
 */
interface DatasetApi {

    @o_2("/api/dataset/appUsers")
    suspend fun getAppUsers(): MyUsersResponse

    @o_2("/api/dataset/appProjects")
    suspend fun getAppProjects(): ProjectsSnapshot

    @o_2("/api/mobile/sync")
    suspend fun sync(@a_2 request: SyncRequest): SyncDbResponseBody

    @o_2("/api/dataset/appProfile")
    suspend fun getAppProfile(): AccountInfo

    @o_2("/api/dataset/appTasks")
    suspend fun getAppTasks(@a_2 projectRef: ProjectRef): ProjectTasksData
}
