package api

import api.request.CopyProjectRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DeviceSource {
    /**
     * The new project's id is the value of the first row of the first table.
     */
    @POST("/api/project/copy")
    suspend fun copyProject(@Body request: CopyProjectRequest): Response<List<List<CopyProjectValue>>>
}
