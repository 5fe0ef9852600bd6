/*
 * Jumps the notification list to position 0 with no smooth scrolling; nothing here suspends.
 */
package app.ui.navigation

import ru.cylara.ui.fragments.NotificationsFragment

class ScrollToTopCoroutine(private val fragment: NotificationsFragment) {
    operator fun invoke() {
        fragment.binding.notificationList.scrollToPosition(0)
    }
}
