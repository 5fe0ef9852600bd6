package sources

import requests.ApplyTemplateRequest
import requests.GetTemplateRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface Api3 {
    @POST("/api/template/get")
    suspend fun getTemplate(@Body request: GetTemplateRequest): Response<TemplatesResponse>

    /**
     * The new project's id is the name of the first row of the first table.
     */
    @POST("/api/template/apply")
    suspend fun applyTemplate(@Body request: ApplyTemplateRequest): Response<List<List<TemplateName>>>
}
