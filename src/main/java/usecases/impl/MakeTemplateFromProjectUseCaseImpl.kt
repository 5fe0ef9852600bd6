/*
 * Requests a new template built from the given id and name, and returns the upper-cased name from
 * the response's first entry.
 */
package usecases.impl

import usecases.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import requests.MakeTemplateRequest
import retrofit2.HttpException
import sources.ClipboardSource

class MakeTemplateFromProjectUseCaseImpl(
    private val api: ClipboardSource,
) : UserRepository {
    override suspend fun makeTemplate(id: Int, name: String): String =
        withContext(Dispatchers.IO) {
            val resp = api.makeTemplate(MakeTemplateRequest(name, id))
            val body = resp.body()
            // The status check and parsing also run inside the IO context. A failed status or a
            // null body throws HttpException.
            if (!resp.isSuccessful || body == null) {
                throw HttpException(resp)
            }
            body.first().first().name.uppercase()
        }
}
