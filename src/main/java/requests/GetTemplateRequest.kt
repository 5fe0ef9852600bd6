/*
 * Gson body whose single integer field is serialized under the key ownerId.
 */
package requests

import com.google.gson.annotations.SerializedName

class GetTemplateRequest(
    @SerializedName("ownerId") val ownerId: Int
)
