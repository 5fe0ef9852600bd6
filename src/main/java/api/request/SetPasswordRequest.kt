package api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of /api/auth/setpassword: the current password (absent for an account without one) and the
 * new one twice.
 */
class SetPasswordRequest(
    @SerializedName("OldPassword") val oldPassword: String?,
    @SerializedName("Password") val password: String,
    @SerializedName("Repassword") val repassword: String
)
