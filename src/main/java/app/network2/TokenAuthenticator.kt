package app.network2

import auth.AuthService
import auth.RefreshTokenRequest
import auth.TokenResponse
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import oc.d0_2
import oc.g0_2
import oc.x_2
import oc.z_2
import app.http.a0_2
import app.preferences.AppPreferences

/**
 * This builds a retry request with a fresh bearer token, or returns null to give up.
 */
class TokenAuthenticator(
    private val settings: AppPreferences,
    authInterceptor: AuthInterceptor,
    loggingInterceptor: bd.b_2,
    baseUrl: String,
) : oc.b_2 {

    private val refreshMutex = Mutex()
    private val api: AuthService

    init {
        val builder = x_2.a_2()
        builder.d_3.add(loggingInterceptor)
        // Refresh calls go through authInterceptor, so they carry the current access token.
        builder.a(authInterceptor)
        val providerClient = x_2(builder)
        val retrofitBuilder = a0_2.b_2()
        retrofitBuilder.b = providerClient

        retrofitBuilder.a(baseUrl)
        retrofitBuilder.d.add(sd.a_2(Gson()))

        api = retrofitBuilder.b().b(AuthService::class.java)
    }

    override fun b(route: g0_2?, response: d0_2): z_2? {
        // The token is read before the lock so a caller that waited while another thread refreshed
        // can reuse that token instead of refreshing again.
        val oldAccessToken = settings.authToken
        synchronized(this) {
            val newAccessToken = settings.authToken

            return if (oldAccessToken == newAccessToken) {
                // A failed refresh returns null, so no retry is made.
                withBearerHeader(
                    runBlocking { refreshToken(response.m.a.i) }?.token
                        ?: return null,
                    response
                )
            } else {
                withBearerHeader(newAccessToken, response)
            }
        }
    }

    private suspend fun refreshToken(accessToken: String?): TokenResponse? {
        refreshMutex.withLock {
            ij.a_2.d("Fetching new token")
            val result = api.refreshToken(RefreshTokenRequest(settings.refreshToken))
            val token = result.b
            val code = result.a.p

            // A failed refresh clears both tokens and the initial-sync mark, so isAuthorized turns
            // false.
            if (code !in 200..300 || token == null) {
                ij.a_2.d("Anauthorized on request: $accessToken")
                settings.clearAuthState()
                return null
            }

            // The tokens are saved before returning so that waiting callers see a changed token on
            // their next read.
            settings.saveTokens(token.token, token.refreshToken)
            return token
        }
    }

    private fun withBearerHeader(token: String, response: d0_2): z_2? =
        if (response.v == null) {
            val builder = z_2.a_2(response.m)
            builder.d("Authorization", "Bearer $token")
            builder.b()
        } else {
            null
        }
}
