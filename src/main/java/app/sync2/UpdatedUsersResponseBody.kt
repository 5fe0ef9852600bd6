/*
 * Gson model of one user record from a response; every field is nullable and defaults to null, so
 * keys absent from the JSON stay null.
 */
package app.sync2

import com.google.gson.annotations.SerializedName

data class UpdatedUsersResponseBody(
    @SerializedName("Account") val account: String? = null,
    @SerializedName("Email") val email: String? = null,
    @SerializedName("UserId") val userId: Int? = null,
    @SerializedName("Enabled") val enabled: Boolean? = null,
    @SerializedName("PhotoUrl") val photoUrl: String? = null,
    @SerializedName("Name") val name: String? = null
)
