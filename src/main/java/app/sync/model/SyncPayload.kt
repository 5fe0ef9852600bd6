package app.sync.model

import com.google.gson.annotations.SerializedName

/**
 * Request payload for data sync.
 *
 * @property syncData Sync timestamps.
 * @property formData Change sets.
 * @property projectsOrder Project ordering payload.
 * @property projectTasksOrder Task ordering per project.
 * @property returnData Dataset pull request.
 * @property notificationRead Marks notifications as read.
 * @property notificationDelete Marks notifications as deleted.
 */
class SyncPayload(
    /** Sync timestamps. */
    @SerializedName("syncData")
    val syncData: SyncTimes,
    /** Change sets for all entities. */
    @SerializedName("formData")
    val formData: PayloadFormData,
    /** Project ordering payload. */
    @SerializedName("projectsOrder")
    val projectsOrder: ProjectsOrder?,
    /** Taskordering per project. */
    @SerializedName("projectTasksOrder")
    val projectTasksOrder: List<ProjectTasksOrder>?,
    /** Marks notifications as read. */
    @SerializedName("notificationRead")
    val notificationRead: NotificationReadData?,
    /** Marks notifications as deleted. */
    @SerializedName("notificationDelete")
    val notificationDelete: NotificationDeleteData?,
    /** Dataset pull request. */
    @SerializedName("returnData")
    val returnData: DatasetRequest,
) {
    /**
     * Wrapper for all change sets.
     *
     * @property editUserOnSAU User changes.
     * @property editTaskOnSAU Task changes.
     * @property editProjectOnSAU Project changes.
     * @property editProjectStatusOnSAU Project status changes.
     * @property editFileOnSAU File changes.
     * @property editChecklistOnSAU Checklist changes.
     */
    class PayloadFormData(
        /** User changes. */
        @SerializedName("editUserOnSAU")
        val editUserOnSAU: UserChanges,
        /** Project changes. */
        @SerializedName("editProjectOnSAU")
        val editProjectOnSAU: ProjectChanges,
        /** Project status changes. */
        @SerializedName("editProjectStatusOnSAU")
        val editProjectStatusOnSAU: ProjectStatusChanges,
        /** Task changes. */
        @SerializedName("editTaskOnSAU")
        val editTaskOnSAU: TaskChanges,
        /** File changes. */
        @SerializedName("editFileOnSAU")
        val editFileOnSAU: FileChanges,
        /** Checklist changes. */
        @SerializedName("editChecklistOnSAU")
        val editChecklistOnSAU: ChecklistChanges,
    )
    /**
     * Notification list payload.
     *
     * @property updateTime Client update time.
     * @property notifications Notification ids.
     */
    class NotificationReadData(
        /** Client update time in ISO format. */
        @SerializedName("updateTime")
        val updateTime: String,
        /** Notofication id. */
        @SerializedName("Notifications")
        val notifications: List<String>
    )

    /**
     * Notification list payload.
     *
     * @property updateTime Client update time.
     * @property notifications Notification ids.
     */
    class NotificationDeleteData(
        /** updateTime ISO format. */
        @SerializedName("updateTime")
        val updateTime: String,
        /** Notofication id. */
        @SerializedName("Notifications")
        val notifications: List<String>
    )
    /**
     * Project ordering payload.
     *
     * @property updateTime Client update time in ISO format.
     * @property projectsOrder Ordered list of project ids.
     */
    class ProjectsOrder(
        /** Client update time in ISO format. */
        @SerializedName("updateTime")
        val updateTime: String = "",
        /** Ordered list of project ids. */
        @SerializedName("ProjectOrder")
        val projectsOrder: List<String> = emptyList(),
    )

    /**
     * Task ordering payload per project.
     *
     * @property updateTime Client update time.
     * @property projectId Target project id.
     * @property taskOrder Ordered list of task ids for the project.
     */
    class ProjectTasksOrder(
        /** Client update time in ISO format. */
        @SerializedName("updateTime")
        val updateTime: String,
        @SerializedName("ProjectId")
        val projectId: String,
        @SerializedName("TaskId")
        val taskOrder: List<String>
    )

    /**
     * Dataset request payload.
     *
     * @property datasetName Dataset name.
     * @property datasetParams Dataset parameters.
     */
    class DatasetRequest(
        datasetParams: DatasetParams
    ) {
        /** Dataset name. */
        @SerializedName("datasetName")
        val datasetName: String = "appDiff"
        /** Dataset parameters. */
        @SerializedName("datasetParams")
        val datasetParams: DatasetParams = datasetParams

        /**
         * Dataset filter parameters.
         *
         * @property lastSyncTime Last sync timestamp.
         */
        class DatasetParams(
            /** Last sync timestamp. */
            @SerializedName("LastSyncTime")
            val lastSyncTime: String,
        )
    }

    /**
     * Sync timestamps block.
     *
     * @property lastSyncTime Last sync timestamp.
     * @property currentUserTime Current user time.
     */
    class SyncTimes(
        /** Last sync timestamp. */
        @SerializedName("LastSyncTime")
        val lastSyncTime: String,
        /** Current user time. */
        @SerializedName("CurrentUserTime")
        val currentUserTime: String,
    )
}
