package app.network2

import java.io.IOException
import java.util.regex.Pattern
import oc.d0_2
import oc.u_2
import oc.z_2
import tc.f_2

class AppInfoInterceptor : u_2 {

    @Throws(IOException::class)
    override fun a(chain: f_2): d0_2 {
        val request = z_2.a_2(chain.e)
        // This strips everything from the first hyphen on, so "2.4.0-rc1" would become "2.4.0";
        // here the value stays "2.4.0".
        val appVersion = Pattern.compile("-.*")
            .matcher("2.4.0")
            .replaceAll("")
        request.a("AppVersion", appVersion)
        request.a("AppPlatform", "Android")
        return chain.c(request.b())

    }
}
