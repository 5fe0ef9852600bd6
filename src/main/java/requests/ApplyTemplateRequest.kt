/*
 * Gson body whose single integer field is serialized under the key columnId.
 */
package requests

import com.google.gson.annotations.SerializedName

class ApplyTemplateRequest(
    @SerializedName("columnId") val columnId: Int
)
