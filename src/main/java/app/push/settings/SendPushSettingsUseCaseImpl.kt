/*
 * Sends the device's push token together with its mail notification choices to the server, and
 * reports success or a readable error. The work runs on the IO dispatcher. Settings pairs become
 * MailSetting entries, which are sent in one request with the device id and a device description.
 */
package app.push.settings

import android.os.Build
import app.api3.ApiResponse
import app.api3.ApiResult
import app.api3.MailSetting
import app.push.model.PushApi
import app.push.model.PushTokenRequest
import com.google.gson.Gson
import data.fetch.DataFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.preferences.AppPreferences

class SendPushSettingsUseCaseImpl(
    private val api: PushApi, private val gson: Gson, private val userSession: AppPreferences
) : DataFetcher {

    override suspend fun fetch(token: String?, settings: List<Pair<String, Boolean>>): ApiResult<Unit> {
        return withContext(Dispatchers.IO) {
            val huaweiToken = userSession.getHuaweiToken()
            val deviceInfo = "${"SAU"} for ${Build.MODEL}"
            // the subscription flag is sent as 1 or 0
            val mailSettings = settings.map { MailSetting(it.first, if (it.second) 1 else 0) }
            // The token is passed on as given, null included.
            val tokenRequest = PushTokenRequest(token, userSession.uniqueDeviceId, deviceInfo, mailSettings)
            // Any exception thrown by sendPushToken reaches the caller; only the HTTP success flag
            // is checked here.
            val response = api.sendPushToken(tokenRequest)
            if (response.isSuccessful) {
                ApiResult(true)
            } else {
                val text = response.errorBody()?.string()
                // A missing error body, or one that is not valid ApiResponse JSON, gives an empty
                // message. runCatching swallows parse errors and orEmpty covers null.
                val errorMsg = runCatching { gson.fromJson(text, ApiResponse::class.java)?.localizedMessage }.getOrNull().orEmpty()
                ApiResult(false, errorMsg)
            }
        }
    }
}
