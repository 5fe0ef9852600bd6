/*
 * Tags every outgoing request with the app version and platform as headers.
 */
package app.network2

import java.io.IOException
import java.util.regex.Pattern
import okhttp3.Interceptor
import okhttp3.Response

class AppInfoInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        // Removes the first hyphen and everything after it, so "2.4.0-rc1" would become "2.4.0",
        // while "2.4.0" passes through unchanged.
        val appVersion = Pattern.compile("-.*")
            .matcher("2.4.0")
            .replaceAll("")
        request.addHeader("AppVersion", appVersion)
        request.addHeader("AppPlatform", "Android")
        return chain.proceed(request.build())

    }
}
