/*
 * Suspending Retrofit POST sending a refresh token; the Response wraps a TokenResponse.
 */
package auth

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthService {
    @POST("/api/auth/refreshToken")
    suspend fun refreshToken(@Body request: RefreshTokenRequest): Response<TokenResponse>
}
