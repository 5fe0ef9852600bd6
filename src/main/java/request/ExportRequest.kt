/*
 * Gson body naming one project by its id under the key projectId.
 */
package request

import com.google.gson.annotations.SerializedName

class ExportRequest(
    @SerializedName("projectId") val projectId: String
)
