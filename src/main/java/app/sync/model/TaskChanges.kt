package app.sync.model

import com.google.gson.annotations.SerializedName

/**
 * Task change set.
 *
 * @property updated Updated tasks.
 * @property deleted Deleted task ids.
 * @property inserted Inserted tasks.
 */
class TaskChanges(
    /** Deleted task ids. */
    @SerializedName("deleted")
    val deleted: List<Envelope<Unit>>,
    /** Inserted tasks. */
    @SerializedName("inserted")
    val inserted: List<Envelope<TaskItem>>,
    /** Updated tasks. */
    @SerializedName("updated")
    val updated: List<Envelope<TaskItem>>,
) {
    /**
     * Task payload.
     *
     * @property name Task name.
     * @property projectId Project id.
     * @property description Task description.
     * @property ownerId Assignee id.
     * @property planDate Plan date.
     * @property factDate Completion date.
     * @property remindDate Reminder date.
     * @property repeatTypeId Repeat type id.
     * @property repeatRule Repeat rule.
     */
    class TaskItem(
        /** Task name. */
        @SerializedName("Name")
        val name: String?,
        /** Project id. */
        @SerializedName("ProjectId")
        val projectId: String?,
        /** Project status id. */
        @SerializedName("ProjectStatusId")
        val projectStatusId: String?,
        /** Creation date in date format. */
        @SerializedName("CreationDate")
        val creationDate: String?,
        /** Task description. */
        @SerializedName("Description")
        val description: String?,
        /** Assignee id. */
        @SerializedName("OwnerId")
        val ownerId: Int?,
        /** Team ids. */
        @SerializedName("TeamId")
        val teamId: Array<Int?>?,
        /** Plan date. */
        @SerializedName("PlanDate")
        val planDate: String?,
        /** Fact date. */
        @SerializedName("FactDate")
        val factDate: String?,
        /** Remind date. */
        @SerializedName("RemindDate")
        val remindDate: String?,
        /** Repeat type id. */
        @SerializedName("RepeatTypeId")
        val repeatTypeId: Int?,
        /** Repeat rule. */
        @SerializedName("RepeatRule")
        val repeatRule: String?,
        /** FactArray. */
        @SerializedName("FactArrayDate")
        val factArrayDate: String?,
    )
}
