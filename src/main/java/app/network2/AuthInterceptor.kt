/*
 * Adds the stored access token as a bearer Authorization header to each request before passing it
 * on.
 */
package app.network2

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import app.preferences.AppPreferences

class AuthInterceptor(
    private val settings: AppPreferences,
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        // The token is read on every request, so tokens saved by a refresh apply to the next call.
        val token = settings.authToken
        builder.addHeader("Authorization", "Bearer $token")
        return chain.proceed(builder.build())
    }

}
