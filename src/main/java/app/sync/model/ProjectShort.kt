package app.sync.model

import com.google.gson.annotations.SerializedName

/**
 * Compact project reference used in project status changes.
 *
 * @property name Project name.
 * @property projectId Project id.
 * @property sortIndex Sort order.
 */
class ProjectShort(
    /** Project name. */
    @SerializedName("Name")
    val name: String?,
    /** Project id. */
    @SerializedName("ProjectId")
    val projectId: String,
    /** Sort order. */
    @SerializedName("SortIndex")
    val sortIndex: Int?
)
