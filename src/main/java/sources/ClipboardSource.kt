package sources

import requests.MakeTemplateRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ClipboardSource {
    /**
     * The new template's id is the name of the first row of the first table.
     */
    @POST("/api/template/make")
    suspend fun makeTemplate(@Body request: MakeTemplateRequest): Response<List<List<TemplateName>>>
}
