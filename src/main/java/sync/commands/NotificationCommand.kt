/*
 * A change command for a single notification, identified by notificationId.
 */
package sync.commands

class NotificationCommand(
    val uuid: String,
    val timestamp: Long,
    val action: DiffType,
    val notificationId: String
)
