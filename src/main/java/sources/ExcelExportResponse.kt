/*
 * The export reply; Gson reads its link field, which may be null.
 */
package sources

import com.google.gson.annotations.SerializedName

class ExcelExportResponse(
    @SerializedName("link") val link: String?
)
