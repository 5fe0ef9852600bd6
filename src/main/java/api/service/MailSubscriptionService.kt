/*
 * Retrofit call that posts a MailSetting as the JSON body to subscribe to mail and expects an
 * empty (Unit) reply.
 */
package api.service

import app.api3.MailSetting
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MailSubscriptionService {

    @POST("/api/dataset/MailSubscribe")
    suspend fun subscribeMail(@Body mailSetting: MailSetting): Response<Unit>
}
