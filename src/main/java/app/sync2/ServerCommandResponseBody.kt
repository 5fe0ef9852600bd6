/*
 * Two server flags, FullSync and IsNeedMobileDB, each defaulting to false.
 */
package app.sync2

import com.google.gson.annotations.SerializedName

data class ServerCommandResponseBody(
    @SerializedName("FullSync") val fullSync: Boolean = false,
    @SerializedName("IsNeedMobileDB") val isNeedMobileDB: Boolean = false
)
