/*
 * Gson data class for one notification; instances with equal fields compare equal, and project,
 * task and link may be null.
 */
package app.sync2

import com.google.gson.annotations.SerializedName

data class NotificationResponseBody(
    @SerializedName("Id") var notificationId: String,
    @SerializedName("CreateDateTime") var createDateTime: String,
    @SerializedName("ProjectId") var projectId: String?,
    @SerializedName("TaskId") var taskId: String?,
    @SerializedName("Description") var description: String,
    @SerializedName("Link") var link: String?,
    @SerializedName("IsRead") var isRead: Boolean
)
