/*
 * Recovers from authentication failures by refreshing the access token and retrying the failed
 * request once with the new token. OkHttp calls authenticate with the challenging response. The
 * synchronized block lets one thread refresh while the others wait and then reuse the token it
 * stored. The refresh goes through a separate Retrofit client whose requests pass through the
 * given AuthInterceptor. On success it saves both tokens; on failure it clears the auth state.
 */
package app.network2

import auth.AuthService
import auth.RefreshTokenRequest
import auth.TokenResponse
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber
import app.preferences.AppPreferences

class TokenAuthenticator(
    private val settings: AppPreferences,
    authInterceptor: AuthInterceptor,
    baseUrl: String,
) : Authenticator {

    private val refreshMutex = Mutex()
    private val api: AuthService

    init {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(authInterceptor)
        val providerClient = builder.build()
        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.client(providerClient)

        // A stored base URL takes precedence over the constructor argument.
        retrofitBuilder.baseUrl(settings.baseUrl ?: baseUrl)
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(Gson()))

        api = retrofitBuilder.build().create(AuthService::class.java)
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        // This read happens before the lock is taken. If another thread refreshed while this one
        // waited, the read inside the lock differs, and the new token is reused without a second
        // refresh call.
        val oldAccessToken = settings.authToken
        synchronized(this) {
            val newAccessToken = settings.authToken

            return if (oldAccessToken == newAccessToken) {
                // A null refresh result makes the whole method return null, so OkHttp stops
                // retrying and hands back the failing response.
                withBearerHeader(
                    runBlocking { refreshToken(response.request.url.toString()) }?.token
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
            Timber.d("Fetching new token")
            val result = api.refreshToken(RefreshTokenRequest(settings.refreshToken))
            val token = result.body()
            val code = result.code()

            // Success means a status from 200 to 300 inclusive plus a parsed body. Anything else
            // clears the stored auth state.
            if (code !in 200..300 || token == null) {
                Timber.d("Anauthorized on request: $accessToken")
                settings.clearAuthState()
                return null
            }

            settings.saveTokens(token.token, token.refreshToken)
            return token
        }
    }

    private fun withBearerHeader(token: String, response: Response): Request? =
        if (response.priorResponse == null) {
            val builder = response.request.newBuilder()
            builder.header("Authorization", "Bearer $token")
            builder.build()
        } else {
            null
        }
}
