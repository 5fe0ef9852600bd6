/*
 * Turns a flow of raw HTTP responses into a flow of response bodies. Each response is checked as
 * it arrives from upstream, and its body is passed on when the call succeeded. Any failure ends
 * collection with an ApiResponseException built from the parsed error body.
 */
package app.auth.restore

import app.api3.ApiErrorResponse
import app.api3.ApiResponse
import app.http.Response
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.cylara.network.api.exceptions.ApiResponseException

internal class RestorePasswordFlow(
    private val upstream: Flow<Response<ApiResponse>>,
    private val interactor: AuthInteractorImpl
) : Flow<ApiResponse> {
    override suspend fun collect(collector: FlowCollector<ApiResponse>) {
        upstream.collect(object : FlowCollector<Response<ApiResponse>> {
            override suspend fun emit(value: Response<ApiResponse>) {
                val body = value.body()
                // A successful status with no body also counts as a failure, so downstream never
                // receives null.
                if (!value.isSuccessful || body == null) {
                    // A missing or blank error body is parsed as "{}", so the exception is still
                    // built, with whatever fields Gson leaves unset; a null message becomes "".
                    val respError = interactor.converter.gson.fromJson(
                        value.errorBody()?.string()?.takeIf { it.isNotBlank() } ?: "{}",
                        ApiErrorResponse::class.java
                    )
                    throw ApiResponseException(
                        respError.errorCode,
                        respError.message ?: "",
                        respError.localizedMessage ?: "",
                    )
                }
                collector.emit(body)
            }
        })
    }
}
