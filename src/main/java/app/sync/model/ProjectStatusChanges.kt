package app.sync.model

import com.google.gson.annotations.SerializedName

/**
 * Project status change set.
 *
 * @property inserted Inserted project statuses.
 * @property updated Updated project statuses.
 * @property deleted Deleted project status ids.
 */
class ProjectStatusChanges(
    /** Deleted project status ids. */
    @SerializedName("deleted")
    val deleted: List<Envelope<Unit>>,
    /** Inserted project statuses. */
    @SerializedName("inserted")
    val inserted: List<Envelope<ProjectShort>?>,
    /** Updated project statuses. */
    @SerializedName("updated")
    val updated: List<Envelope<ProjectShort>?>
)
