package app.database2

import app.project.model.NotificationDto

/** The unread (new) notifications, under the name the notifications screen's open tracker calls. */
suspend fun ProjectRepository2.getNotifications(): List<NotificationDto> = getUnread()
