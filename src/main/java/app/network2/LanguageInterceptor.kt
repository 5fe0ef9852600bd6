package app.network2

import java.io.IOException
import java.util.Locale
import oc.d0_2
import oc.u_2
import oc.z_2
import tc.f_2

object LanguageInterceptor : u_2 {
    @Throws(IOException::class)
    override fun a(chain: f_2): d0_2 {
        // This is read on every request, so a locale change applies to the next call, and only the
        // language code is sent, such as "en" without a region.
        val language = Locale.getDefault().language
        val request = chain.e
        val builder = z_2.a_2(request)
        builder.a("SAULangOverride", language)
        return chain.c(builder.b())
    }

}
