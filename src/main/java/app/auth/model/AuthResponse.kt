package app.auth.model

import app.api3.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * The reply to sign in, e-mail confirmation and password reset: the result with a new token pair.
 */
class AuthResponse(
    @SerializedName("token") val token: String?,
    @SerializedName("refreshToken") val refreshToken: String?
) : ApiResponse()
