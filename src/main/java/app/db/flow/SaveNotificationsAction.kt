/*
 * Saves a fixed batch of notifications given at construction. Invoking the action maps every
 * NotificationInfo to a NotificationEntity and hands the whole list to the repository's DAO in one
 * call.
 */
package app.db.flow

import app.model.NotificationEntity
import app.project.model.NotificationInfo

internal class SaveNotificationsAction(
    private val repo: NotificationsRepository,
    private val notifications: List<NotificationInfo>,
) {
    suspend operator fun invoke() {
        // The id is upper-cased during mapping. An empty notifications list still leads to one
        // saveUsers call, with an empty list.
        val notificationEntities = notifications.map { notification ->
            NotificationEntity(
                id = notification.notificationId.uppercase(),
                title = notification.timestamp,
                message = notification.title?.uppercase(),
                type = notification.message?.uppercase(),
                entityId = notification.link,
                taskId = notification.type,
                projectName = notification.isRead
            )
        }

        repo.dao.saveUsers(notificationEntities)
    }
}
