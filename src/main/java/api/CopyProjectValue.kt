/*
 * One cell of the copy-project reply, which Gson fills from its value field.
 */
package api

import com.google.gson.annotations.SerializedName

class CopyProjectValue(
    @SerializedName("value") val value: String?
)
