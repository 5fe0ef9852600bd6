/*
 * Fetches the unread notifications and launches one markNotificationRead coroutine per item in the
 * view model's scope, so this returns before they finish.
 */
package ui.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Marks every unread notification as read. */
internal suspend fun markReadAllNotifications(viewModel: NotificationsViewModel) {
    val unread = viewModel.notificationSource.getUnread()
    unread.map { n ->
        n.copy(isRead = true)
    }.forEach { item ->
        viewModel.viewModelScope.launch { markNotificationRead(viewModel, item.notificationId) }
    }
}
