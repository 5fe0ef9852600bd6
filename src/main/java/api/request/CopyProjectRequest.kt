/*
 * Body of the copy-project call, which names the project to copy by its id.
 */
package api.request

import com.google.gson.annotations.SerializedName

class CopyProjectRequest(
    @SerializedName("projectId") val projectId: String
)
