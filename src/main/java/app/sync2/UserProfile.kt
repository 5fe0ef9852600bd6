/*
 * Mutable Gson model of a user profile, holding identity, enablement, mail and push opt-ins, and
 * the UI language, time zone, offset and first-weekday settings.
 */
package app.sync2

import com.google.gson.annotations.SerializedName

class UserProfile {
    /**
     * Unlike the other fields this is non-null, so it stays 0 when the key is absent.
     */
    @SerializedName("UserId") var userId: Int = 0
    @SerializedName("Account") var account: String? = null
    /**
     * The JSON key is EMail, not the Email that UpdatedUsersResponseBody reads.
     */
    @SerializedName("EMail") var eMail: String? = null
    @SerializedName("Name") var name: String? = null
    @SerializedName("PhotoUrl") var photoUrl: String? = null
    @SerializedName("Enabled") var enabled: Boolean? = null
    @SerializedName("IsReceiveMail") var isReceiveMail: Boolean? = null
    @SerializedName("IsReceivePush") var isReceivePush: Boolean? = null
    @SerializedName("UILang") var uiLang: String? = null
    @SerializedName("UITimeZone") var uiTimeZone: String? = null
    @SerializedName("UITimeZoneOffset") var uiTimeZoneOffset: Int? = null
    @SerializedName("UIFirstWeekDay") var uiFirstWeekDay: Int? = null
}
