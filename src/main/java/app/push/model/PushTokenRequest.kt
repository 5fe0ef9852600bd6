/*
 * Body of the push token request. Gson writes each private field under its SerializedName key, and
 * fcmToken or notificationsState may be null.
 */
package app.push.model

import app.api3.MailSetting
import com.google.gson.annotations.SerializedName

class PushTokenRequest(
    @SerializedName("FCMToken")
    private val fcmToken: String?,
    @SerializedName("DeviceID")
    private val deviceId: String,
    @SerializedName("DeviceInfo")
    private val deviceInfo: String,
    @SerializedName("NotificationsState")
    private val notificationsState: List<MailSetting>?
) {
    /**
     * This field has no constructor parameter, so it is null in every request built through the
     * constructor. By default Gson leaves null fields out of the JSON.
     */
    @SerializedName("HuaweiToken")
    private val huaweiToken: String? = null
}
