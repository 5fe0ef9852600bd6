package ui.viewmodels

/** Deletes a notification by its id. */
internal suspend fun deleteNotification(viewModel: NotificationsViewModel, notificationId: String) {
    // Deletion runs before fetchLink, and both use the same notification id.
    viewModel.sessionStore.deleteNotification(notificationId)
    viewModel.networkMonitor.fetchLink(notificationId)
}
