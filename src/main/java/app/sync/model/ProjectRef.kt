package app.sync.model

import com.google.gson.annotations.SerializedName

/**
 * Project reference.
 *
 * @property projectId Project id.
 */
class ProjectRef(
    /** Project id. */
    @SerializedName("ProjectId")
    val projectId: String
)
