package api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of /form/editUserOnSAU/{userId}: the user's editable profile fields.
 */
class EditUserRequest(
    @SerializedName("Name") val name: String,
    @SerializedName("UITimeZone") val uiTimeZone: String,
    @SerializedName("UITimeZoneOffset") val uiTimeZoneOffset: Int,
    @SerializedName("UIFirstWeekDay") val uiFirstWeekDay: Int,
    @SerializedName("UILang") val uiLang: String,
    @SerializedName("PhotoUrl") val photoUrl: String
)
