/*
 * Waits 200 ms, then scrolls the notification list to the top each time the fragment's view
 * reaches RESUMED. repeatOnLifecycle keeps this coroutine suspended until the view lifecycle is
 * destroyed.
 */
package app.ui.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.delay
import ru.cylara.ui.fragments.NotificationsFragment

class NotificationsRenderStateCoroutine(private val fragment: NotificationsFragment) {
    suspend operator fun invoke() {
        delay(200)
        val viewHelper = fragment.viewLifecycleOwner
        viewHelper.lifecycle.repeatOnLifecycle(
            Lifecycle.State.RESUMED
        ) {
            ScrollToTopCoroutine(fragment)()
        }
    }
}
