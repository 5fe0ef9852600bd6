/*
 * Marks a notification read in settingsStore unless it already is, then calls removeLink on
 * networkMonitor. An already-read id returns early and skips both steps.
 */
package ui.viewmodels

class MarkNotificationReadCoroutine(
    private val viewModel: NotificationsViewModel,
    private val notificationId: String,
) {
    suspend fun run() {
        if (viewModel.settingsStore.isRead(notificationId)) return

        viewModel.settingsStore.markNotificationRead(notificationId)

        viewModel.networkMonitor.removeLink(notificationId)
    }
}

/** Marks one notification as read (see MarkNotificationReadCoroutine). */
internal suspend fun markNotificationRead(viewModel: NotificationsViewModel, notificationId: String) =
    MarkNotificationReadCoroutine(viewModel, notificationId).run()
