/*
 * Retrofit call that posts a raw request body as a file upload, passing its identifiers as query
 * parameters, and returns the server's FileDto inside a Response.
 */
package api.service

import app.files.FileDto
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface FileService {
    /**
     * A null phaseId leaves activityPhaseId out of the URL, because Retrofit skips null query
     * values.
     */
    @POST("/api/file/upload")
    suspend fun uploadFile(
        @Query("dataId") dataId: String,
        @Query("qqFile") file: String,
        @Query("documentId") documentId: Int,
        @Query("activityPhaseId") phaseId: Int?,
        @Query("fileId") fileId: String,
        @Body data: RequestBody,
    ): Response<FileDto>
}
