/*
 * Retrofit API whose suspend POST deactivates the account and returns an empty-body Response.
 */
package app.api2

import retrofit2.Response
import retrofit2.http.POST

interface AccountApi {
    @POST("/api/auth/deactivate")
    suspend fun deactivateAccount(): Response<Unit>
}
