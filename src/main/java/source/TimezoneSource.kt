/*
 * Posts a version-info query through Retrofit; the raw Response may carry a null list.
 */
package source

import model.VersionInfo
import query.VersionInfoQuery
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface TimezoneSource {
    @POST("/api/mobile/versionInfo")
    suspend fun fetch(@Body query: VersionInfoQuery): Response<List<VersionInfo>?>
}
