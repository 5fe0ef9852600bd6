/*
 * Shows a completion message on the global search screen, styled through ViewFinder. When animate
 * is set, it shows the animation view and hides it again once awaitAnimation returns.
 */
package app.ui.navigation

import android.view.View
import app.tasks.ui.ViewFinder
import app.ui2.awaitAnimation
import ru.cylara.ui.fragments.GlobalSearchFragment

internal suspend fun GlobalSearchFragment.showCompletenessView(message: String, animate: Boolean) {
    binding.apply {
        completedNotification.setText(message)
        ViewFinder.applyStyle(ViewFinder.themeOf(r()), completedNotification)
        if (animate) {
            animationView.visibility = View.VISIBLE
            animationView.d()
            animationView.awaitAnimation()
            animationView.visibility = View.GONE
        }
    }
}
