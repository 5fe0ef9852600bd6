/*
 * Gson login body: email and password serialized as "Email" and "Password".
 */
package auth.request

import com.google.gson.annotations.SerializedName

class LoginRequest(
    @SerializedName("Email") val email: String,
    @SerializedName("Password") val password: String
)
