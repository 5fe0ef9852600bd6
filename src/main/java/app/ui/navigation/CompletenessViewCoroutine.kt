/*
 * Sets the completion message on the dashboard details screen and binds that view to the
 * activity's root view. For a completed task, it also plays the animation, suspends until the
 * animation ends, and then hides the view again.
 */
package app.ui.navigation

import android.view.View
import ru.cylara.ui.fragments.DashboardDetailsFragment

suspend fun completenessViewCoroutine(
    dashboardFragment: DashboardDetailsFragment,
    completenessMessage: String,
    isCompleted: Boolean
) {
    val binding = dashboardFragment.binding
    binding.taskCompletedView.setText(completenessMessage)
    findRootView(dashboardFragment.requireActivity())
        .bindCompletedView(binding.taskCompletedView)

    if (isCompleted) {
        val animationView = binding.animationView
        animationView.visibility = View.VISIBLE
        animationView.playAnimation()
        animationView.awaitAnimation()
        binding.animationView.visibility = View.GONE
    }
}
