/*
 * Loads the notifications from the view model's source and sends one "Notifications Screen"
 * analytics event whose value is their count as text.
 */
package ui.viewmodels

import app.sync.Analytics
import app.sync.trackEvent
import app.database2.getNotifications

class TrackScreenOpenCoroutine(
    private val viewModel: NotificationsViewModel,
) {
    suspend operator fun invoke() {
        val notifications = viewModel.notificationSource.getNotifications()
        Analytics.trackEvent(
            "Count new", "${notifications.size}",
            viewModel.analytics, "Notifications Screen"
        )
    }
}
