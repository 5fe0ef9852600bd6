/*
 * A stateless singleton that sends the default locale's language code with every request in a
 * custom header.
 */
package app.network2

import java.io.IOException
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

object LanguageInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The language is read on every call, so a locale change applies to the next request.
        val language = Locale.getDefault().language
        val request = chain.request()
        val builder = request.newBuilder()
        builder.addHeader("SAULangOverride", language)
        return chain.proceed(builder.build())
    }

}
