/*
 * Gson body of the token refresh call, holding the refresh token.
 */
package auth

import com.google.gson.annotations.SerializedName

class RefreshTokenRequest(
    @SerializedName("refreshToken") val refreshToken: String
)
