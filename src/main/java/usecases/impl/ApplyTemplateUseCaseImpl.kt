/*
 * Asks the server to apply a template to a column and returns the upper-cased name from the
 * response's first entry.
 */
package usecases.impl

import usecases.DashboardCacheRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import requests.ApplyTemplateRequest
import retrofit2.HttpException
import sources.Api3

class ApplyTemplateUseCaseImpl(
    private val repository: Api3,
) : DashboardCacheRepository {
    override suspend fun applyTemplate(columnId: Int): String {
        val resp = withContext(Dispatchers.IO) {
            repository.applyTemplate(ApplyTemplateRequest(columnId))
        }
        val body = resp.body()
        // A failed status or a null body both surface as an HttpException carrying the response.
        if (!resp.isSuccessful || body == null) {
            throw HttpException(resp)
        }
        return body.first().first().name.uppercase()
    }
}
