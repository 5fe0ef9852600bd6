/*
 * Fetches the column templates for an owner and maps each returned item, in order, to a
 * ProjectColumnDto. Only the request runs on the IO dispatcher. The status check and the mapping
 * run on the caller's context.
 */
package usecases.impl

import app.project.model.ProjectColumnDto
import usecases.TaskCacheRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import requests.GetTemplateRequest
import retrofit2.HttpException
import sources.Api3

class FetchTemplatesUseCaseImpl(
    private val api: Api3,
) : TaskCacheRepository {
    override suspend fun getTemplate(ownerId: Int): List<ProjectColumnDto> {
        val response = withContext(Dispatchers.IO) {
            api.getTemplate(GetTemplateRequest(ownerId))
        }
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            throw HttpException(response)
        }
        // Every field is copied unchanged except color, which is upper-cased, e.g. "ff00aa"
        // becomes "FF00AA".
        return body.items.map {
            ProjectColumnDto(
                columnId = it.columnId,
                name = it.name,
                description = it.description,
                projectId = it.projectId,
                color = it.color.uppercase(),
            )
        }
    }
}
