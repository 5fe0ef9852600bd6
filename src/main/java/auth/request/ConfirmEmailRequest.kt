/*
 * Gson body pairing an email with its confirmation GUID under capitalized keys.
 */
package auth.request

import com.google.gson.annotations.SerializedName

class ConfirmEmailRequest(
    @SerializedName("Email") val email: String,
    @SerializedName("ConfirmGUID") val confirmGUID: String
)
