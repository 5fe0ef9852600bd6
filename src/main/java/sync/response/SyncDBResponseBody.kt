/*
 * Gson maps the JSON keys result, message and code onto this response. Only message is declared
 * nullable.
 */
package sync.response

import com.google.gson.annotations.SerializedName

data class SyncDBResponseBody(
    @SerializedName("result") val result: Boolean,
    @SerializedName("message") val message: String?,
    @SerializedName("code") val code: String
)
