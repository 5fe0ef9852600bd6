/*
 * Wraps a flow of Retrofit responses so collectors receive only version lists. A successful
 * response with a body is emitted; any other response is parsed as ApiErrorResponse through the
 * mapper's Gson and thrown as ApiResponseException, which ends collection.
 */
package usecases.impl

import app.api3.ApiErrorResponse
import retrofit2.Response
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.cylara.network.api.exceptions.ApiResponseException
import model.VersionInfo

internal class VersionInfoFlowMapper(
    private val sourceFlow: Flow<Response<List<VersionInfo>?>>,
    private val mapper: GetVersionInfoUseCaseImpl,
) : Flow<List<VersionInfo>> {

    override suspend fun collect(collector: FlowCollector<List<VersionInfo>>) {
        sourceFlow.collect {
            val response = (it as Response<List<VersionInfo>?>)
            if (response.isSuccessful && response.body() != null) {
                collector.emit(response.body() as List<VersionInfo>)
            } else {
                val errorResponse = mapper.cacheService.gson.fromJson(
                    response.errorBody()?.string()?.takeIf { it.isNotBlank() } ?: "{}",
                    ApiErrorResponse::class.java
                )
                throw ApiResponseException(
                    errorResponse.errorCode,
                    errorResponse.message ?: "",
                    errorResponse.localizedMessage ?: ""
                )
            }
        }
    }

}
