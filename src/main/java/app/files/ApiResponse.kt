/*
 * Gson reply envelope holding a result flag, optional plain and localized messages, and an integer
 * error code.
 */
package app.files

import com.google.gson.annotations.SerializedName

data class ApiResponse(
    @SerializedName("result") val result: Boolean,
    @SerializedName("message") val message: String?,
    @SerializedName("localizedMessage") val localizedMessage: String?,
    @SerializedName("errorCode") val errorCode: Int
)
