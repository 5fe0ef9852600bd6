/*
 * Has the server build a spreadsheet export and wraps the result in a StatusMessage: the download
 * link on success, or the server's localized error message otherwise. The network call and the
 * error-body parsing both run on the IO dispatcher.
 */
package usecases.impl

import app.api3.ApiResponse
import app.ui2.StatusMessage
import com.google.gson.Gson
import usecases.ActivityRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sources.ClockSource

class ExportToExcelUseCaseImpl(
    private val repository: ClockSource,
    private val gson: Gson,
) : ActivityRepository {
    /**
     * calls server to generate xlsx file
     * @return download link to file
     */
    override suspend fun execute(): StatusMessage<String> =
        withContext(Dispatchers.IO) {
            val response = repository.exportToExcel()
            if (response.isSuccessful) {
                StatusMessage(
                    isError = true,
                    payload = response.body()?.link,
                )
            } else {
                // With no error body Gson yields null, so the message falls back to an empty
                // string.
                val bundle = gson.fromJson(response.errorBody()?.string(), ApiResponse::class.java)
                StatusMessage(
                    isError = false,
                    message = bundle?.localizedMessage ?: "",
                )
            }
        }
}
