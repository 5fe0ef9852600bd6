/*
 * Asks the export repository to export a folder on the IO dispatcher and turns the HTTP result
 * into a StatusMessage, reading the server's error message when the export fails.
 */
package usecases.impl

import api.ExportRepository
import app.api3.ApiResponse
import app.ui2.StatusMessage
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import request.ExportRequest
import usecases.ExportProjectUseCase

class ExportProjectUseCaseImpl(
    private val exportRepository: ExportRepository,
    private val gson: Gson
): ExportProjectUseCase {
    override suspend fun exportProjectToMail(folderId: String): StatusMessage<Unit> = withContext(Dispatchers.IO) {
        val exportResponse = exportRepository.exportProject(ExportRequest(folderId))
        // isSuccessful tells whether the response succeeded, errorBody() holds the error body
        if (exportResponse.isSuccessful) {
            StatusMessage(true)
        } else {
            // When the error body is missing, null is passed to Gson, which returns null, so the
            // message ends up as an empty string.
            val errorMessage = gson.fromJson(exportResponse.errorBody()?.string(), ApiResponse::class.java)?.localizedMessage
            StatusMessage(false, errorMessage.orEmpty())
        }
    }

}
