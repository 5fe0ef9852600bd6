/*
 * Adapts a flow of Retrofit responses into a flow of InviteResponse bodies. Each collect wraps the
 * downstream collector in InviteUserFlowCollector, which forwards successful non-null bodies and
 * turns any other response into an ApiResponseException built from the parsed error body. Every
 * collect re-collects the source.
 */
package usecases.impl

import app.api3.ApiErrorResponse
import app.api3.InviteResponse
import retrofit2.Response
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.cylara.network.api.exceptions.ApiResponseException

class InviteUserMappedFlow(
    private val source: Flow<Response<InviteResponse>>,
    private val dependencies: InviteUserUseCaseImpl
) : Flow<InviteResponse> {

    override suspend fun collect(collector: FlowCollector<InviteResponse>) {
        source.collect(InviteUserFlowCollector(collector, dependencies))
    }

    class InviteUserFlowCollector(
        private val downstream: FlowCollector<InviteResponse>,
        private val dependencies: InviteUserUseCaseImpl
    ) : FlowCollector<Response<InviteResponse>> {

        override suspend fun emit(value: Response<InviteResponse>) {
            val payload = value.body()
            // An HTTP success that has no body is treated as a failure too.
            if (!value.isSuccessful || payload == null) {
                // A missing or blank error body becomes {}, because Gson returns null for empty
                // input.
                val errorPayload = value.errorBody()?.string()?.takeIf { it.isNotBlank() } ?: "{}"
                val serverError = dependencies.userSession.gson.fromJson(errorPayload, ApiErrorResponse::class.java)
                // Throwing ends the source collection and reaches whoever collects this flow; null
                // messages become empty strings.
                throw ApiResponseException(
                    serverError.errorCode, serverError.message ?: "", serverError.localizedMessage ?: ""
                )
            } else downstream.emit(payload)
        }
    }
}
