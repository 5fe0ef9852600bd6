/*
 * Checks each response: a successful one with a body passes that body downstream, while any other
 * response is decoded from its error body with the interactor's Gson and thrown as
 * ApiResponseException, which ends collection.
 */
package app.auth.restore

import app.api3.ApiErrorResponse
import app.auth.model.AuthResponse
import app.http.Response
import kotlinx.coroutines.flow.FlowCollector
import ru.cylara.network.api.exceptions.ApiResponseException

class ChangePasswordFlowCollector(
    private val collector: FlowCollector<AuthResponse>,
    private val interactor: AuthInteractorImpl
) : FlowCollector<Response<AuthResponse>> {
    override suspend fun emit(value: Response<AuthResponse>) {
        val authResponse = value.body()

        // A failed or empty response is parsed from the error body and thrown
        if (!value.isSuccessful || authResponse == null) {
            // A null or blank error body is replaced by "{}", so Gson parses an empty object and
            // does not return null.
            val apiErrorResponse = interactor.converter.gson.fromJson(
                value.errorBody()?.string()?.takeIf { it.isNotBlank() } ?: "{}", ApiErrorResponse::class.java
            )

            throw ApiResponseException(
                apiErrorResponse.errorCode,
                apiErrorResponse.message ?: "",
                apiErrorResponse.localizedMessage ?: ""
            )
        } else {
            collector.emit(authResponse)
        }
    }

}
