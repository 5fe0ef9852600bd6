/*
 * Gson body carrying the app environment under the key appEnv.
 */
package query

import com.google.gson.annotations.SerializedName

class VersionInfoQuery(
    @SerializedName("appEnv") val appEnv: String
)
