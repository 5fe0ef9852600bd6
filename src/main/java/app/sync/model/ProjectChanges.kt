package app.sync.model

import com.google.gson.annotations.SerializedName

/**
 * Project change set for sync.
 *
 * @property inserted Inserted projects.
 * @property updated Updated projects.
 * @property deleted Deleted projects.
 */
class ProjectChanges(
    /** Deleted project ids. */
    @SerializedName("deleted")
    val deleted: List<Envelope<Unit>>,
    /** Inserted projects. */
    @SerializedName("inserted")
    val inserted: List<Envelope<ProjectItem>>,
    /** Updated projects. */
    @SerializedName("updated")
    val updated: List<Envelope<ProjectItem>>
) {
    /**
     * Project payload.
     *
     * @property name Project name.
     * @property description Optional description.
     * @property ownerId Owner user id.
     * @property defaultView Default view mode.
     * @property teamId Team ids.
     * @property showDone Show-done flag.
     * @property color Project color.
     */
    class ProjectItem(
        /** Project name. */
        @SerializedName("Name")
        val name: String?,
        /** Color. */
        @SerializedName("Color")
        val color: String?,
        /** Optional description. */
        @SerializedName("Description")
        val description: String?,
        /** Owner user id. */
        @SerializedName("OwnerId")
        val ownerId: Int?,
        /** Team ids. */
        @SerializedName("TeamId")
        val teamId: List<Int>?,
        /** Show-done flag. */
        @SerializedName("ShowDone")
        val showDone: Boolean?,
        /** Default view mode. */
        @SerializedName("DefaultView")
        val defaultView: String?,
    )
}
