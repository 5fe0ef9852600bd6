package app.sync.model

import com.google.gson.annotations.SerializedName

/**
 * Checklist point change set.
 *
 * @property inserted Inserted checklist points.
 * @property updated Updated checklist points.
 * @property deleted Deleted checklist point ids.
 */
class ChecklistChanges(
    /** Deleted checklist point ids. */
    @SerializedName("deleted")
    val deleted: List<Envelope<Unit>>,
    /** Inserted checklist points. */
    @SerializedName("inserted")
    val inserted: List<Envelope<ChecklistPoint>>,
    /** Updated checklist points. */
    @SerializedName("updated")
    val updated: List<Envelope<ChecklistPoint>>
) {
    /**
     * Checklist point.
     *
     * @property pointId Checklist point id.
     * @property name Display name.
     * @property isDone Completion flag.
     * @property sortIndex Optional sort order.
     */
    class ChecklistPoint(
        /** Checklist point id. */
        @SerializedName("PointId")
        val pointId: String,
        /** Display name. */
        @SerializedName("Name")
        val name: String?,
        /** Completion flag. */
        @SerializedName("IsDone")
        val isDone: Boolean?,
        /** Optional sort order. */
        @SerializedName("SortIndex")
        val sortIndex: Int? = null
    )
}
