package api

import app.api3.ApiResponse
import request.ExportRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ExportRepository {
    /**
     * The server mails the export; the reply carries only the result.
     */
    @POST("/api/project/export")
    suspend fun exportProject(@Body request: ExportRequest): Response<ApiResponse>
}
