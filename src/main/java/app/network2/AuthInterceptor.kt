package app.network2

import java.io.IOException
import oc.d0_2
import oc.u_2
import oc.z_2
import app.preferences.AppPreferences
import tc.f_2

class AuthInterceptor(
    private val settings: AppPreferences,
) : u_2 {
    @Throws(IOException::class)
    override fun a(chain: f_2): d0_2 {
        val request = chain.e
        val builder = z_2.a_2(request)
        // The token is read on every request, so a saved refresh applies at once; with no token
        // the header is "Bearer " followed by nothing.
        val token = settings.authToken
        builder.a("Authorization", "Bearer $token")
        return chain.c(builder.b())
    }

}
