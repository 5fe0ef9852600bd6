/*
 * Gson shape of the template list reply: items, each a template with its column, project, name,
 * description and colour.
 */
package sources

import com.google.gson.annotations.SerializedName

class TemplatesResponse(
    @SerializedName("items") val items: List<Item>
) {
    class Item(
        @SerializedName("columnId") val columnId: Int,
        @SerializedName("name") val name: String,
        @SerializedName("description") val description: String,
        @SerializedName("projectId") val projectId: String,
        @SerializedName("color") val color: String
    )
}
