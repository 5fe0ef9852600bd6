/*
 * Gson-read answer of the refresh call: token and refresh token fields.
 */
package auth

import com.google.gson.annotations.SerializedName

class TokenResponse(
    @SerializedName("token") val token: String,
    @SerializedName("refreshToken") val refreshToken: String
)
