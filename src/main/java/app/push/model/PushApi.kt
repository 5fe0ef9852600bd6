/*
 * Posts the device's push token with Retrofit. The response body is Unit, so callers check only
 * the status.
 */
package app.push.model

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PushApi {
    @POST("/api/mobile/saveFCMData")
    suspend fun sendPushToken(@Body request: PushTokenRequest): Response<Unit>
}
