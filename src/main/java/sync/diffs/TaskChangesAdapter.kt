/*
 * Records notification changes as NotificationCommand rows in ProjectRepository, each with a new
 * UUID and the current time. fetchLink queues a DELETE and removeLink queues an UPDATE.
 */
package sync.diffs

import sync.commands.DiffType
import sync.commands.NotificationCommand
import data.repository.ProjectRepository
import datasource.LinkRemoteSource
import app.util.AppUtils

internal class TaskChangesAdapter(private val dao: ProjectRepository) : LinkRemoteSource {
    override suspend fun fetchLink(notificationId: String) {
        val commandId = AppUtils.generateUuid()
        // Only the notification id is set here, so every other field keeps the default that
        // NotificationCommand declares.
        val baseCommand = NotificationCommand(
            uuid = commandId,
            timestamp = AppUtils.currentMillis(),
            action = DiffType.DELETE,
            notificationId = notificationId,
        )
        dao.insert(baseCommand)
    }

    override suspend fun removeLink(notificationId: String) {
        val commandId = AppUtils.generateUuid()
        // Apart from the UPDATE action, this command carries the same single id as the one in
        // fetchLink.
        val localLink = NotificationCommand(
            uuid = commandId,
            timestamp = AppUtils.currentMillis(),
            action = DiffType.UPDATE,
            notificationId = notificationId,
        )
        dao.insert(localLink)
    }
}
