/*
 * Gson password-reset body: email, reset GUID and the new password entered twice, under
 * capitalized keys.
 */
package auth.request

import com.google.gson.annotations.SerializedName

class ResetPasswordRequest(
    @SerializedName("Email") val email: String,
    @SerializedName("ResetGUID") val resetGUID: String,
    @SerializedName("Password") val password: String,
    @SerializedName("Repassword") val repassword: String
)
