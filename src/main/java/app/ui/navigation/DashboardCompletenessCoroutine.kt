/*
 * Puts the given message into the completion view and starts the show animation on it. When
 * animate is true, it also makes the empty animation view visible, calls d() on it, waits in
 * awaitAnimation and then hides the view again.
 */
package app.ui.navigation

import android.view.View
import app.ui.anim.loadShowAnimation
import app.ui.anim.startShowAnimation
import kotlinx.coroutines.CoroutineScope
import ru.cylara.core.ui.awaitAnimation
import ru.cylara.ui.fragments.DashboardFragment

class DashboardCompletenessCoroutine(
    private val fragment: DashboardFragment,
    private val message: String,
    private val animate: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.taskCompletedView.setText(message)
        startShowAnimation(
            loadShowAnimation(fragment.r()),
            fragment.binding.taskCompletedView,
        )
        if (animate) {
            fragment.binding.emptyAnimation.apply {
                visibility = View.VISIBLE
                d()
                awaitAnimation(this)
                // This runs only after awaitAnimation returns, so the view stays visible while the
                // coroutine is suspended there.
                visibility = View.GONE
            }
        }
    }

}
