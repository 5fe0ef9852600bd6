package app.project.model

/** A notification as the screens see it (the Notifications row); createDateTime in milliseconds. */
data class NotificationDto(
    val notificationId: String,
    val createDateTime: Long?,
    val projectId: String?,
    val taskId: String?,
    val description: String,
    val link: String?,
    val isRead: Boolean,
)
