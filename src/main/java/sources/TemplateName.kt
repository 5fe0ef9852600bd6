/*
 * A template reply row; the first row's name carries the new id.
 */
package sources

import com.google.gson.annotations.SerializedName

class TemplateName(
    @SerializedName("name") val name: String
)
