/*
 * Asks the remote API to copy a project on the IO dispatcher and returns a StatusMessage holding
 * either the copy's name or the server's error text.
 */
package usecases.impl

import api.DeviceSource
import api.request.CopyProjectRequest
import app.api3.ApiResponse
import app.ui2.StatusMessage
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale
import usecases.PushRepository

class CopyProjectUseCase(
    private val restApi: DeviceSource,
    private val gson: Gson
) : PushRepository {
    override suspend fun execute(
        projectID: String,
    ): StatusMessage<String?> {

        return withContext(Dispatchers.IO) {

            val response = restApi.copyProject(CopyProjectRequest(projectID))

            if (response.isSuccessful) {
                // Reads the first value of the first inner list in the body and upper-cases it
                // with Locale.ROOT; an empty or missing body gives a null payload.
                val name = response.body()?.firstOrNull()?.firstOrNull()?.value?.uppercase(Locale.ROOT)
                StatusMessage(true, payload = name)
            } else {
                val error = response.errorBody()?.string()
                val errorDto = gson.fromJson(error, ApiResponse::class.java)

                // If the error body does not parse into an ApiResponse, the message falls back to
                // an empty string.
                StatusMessage(false, errorDto?.localizedMessage ?: "")
            }
        }
    }
}
