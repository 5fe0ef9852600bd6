/*
 * A single suspending Retrofit POST that uploads a sync payload and passes device details as a raw
 * MobileDeviceInfo header string.
 */
package api

import app.sync.model.SyncPayload
import app.sync2.SyncChangesResponseBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface MobileSaveApi {

    @POST("/api/mobile/save")
    suspend fun saveMobileDevice(
        @Header("MobileDeviceInfo") deviceInfo: String,
        @Body payload: SyncPayload
    ): SyncChangesResponseBody
}
