package requests

import com.google.gson.annotations.SerializedName

/**
 * name carries the id of the project the template is made from, id the owner's id.
 */
class MakeTemplateRequest(
    @SerializedName("name") val name: String,
    @SerializedName("id") val id: Int
)
