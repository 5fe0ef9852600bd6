/*
 * Gson sign-up body: credentials, the repeated password, an invite GUID and an optional UI
 * language and time zone. The Int offset is always present.
 */
package auth.request

import com.google.gson.annotations.SerializedName

class RegisterRequest(
    @SerializedName("Email") val email: String,
    @SerializedName("Password") val password: String,
    @SerializedName("Repassword") val repassword: String,
    @SerializedName("InviteGUID") val inviteGUID: String,
    @SerializedName("UILang") val uiLang: String?,
    @SerializedName("UITimeZone") val uiTimeZone: String?,
    @SerializedName("UITimeZoneOffset") val uiTimeZoneOffset: Int
)
