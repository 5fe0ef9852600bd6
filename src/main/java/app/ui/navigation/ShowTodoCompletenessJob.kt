/*
 * Runs after tasks are completed in the project to-do list. It sends Refresh to the list view
 * model, sets the message on the completed-notification view, and shows that view in the view
 * lifecycle's scope. When requested, it plays the Lottie animation and hides it afterwards.
 */
package app.ui.navigation

import android.view.View
import app.ui2.awaitAnimation
import com.airbnb.lottie.LottieAnimationView
import extensions.scopeOf
import extensions.showCompletedNotification
import ru.cylara.core.ui.views.TasksCompletedNotificationView
import ru.cylara.ui.fragments.ProjectTodoListFragment
import ui.viewmodels.ProjectTodoListViewModel

class ShowTodoCompletenessJob(
    private val fragment: ProjectTodoListFragment,
    private val message: String,
    private val showAnimation: Boolean
) {

    /**
     * Refreshes the to-do list, shows the completeness notification and, if requested,
     * plays the animation and hides it once it has finished.
     */
    suspend fun run() {

        val viewModel: ProjectTodoListViewModel = fragment.viewModel

        val action = ProjectTodoListViewModel.Action.Refresh
        // trySend neither suspends nor checks its result, so a Refresh the channel rejects is lost
        // without error.
        viewModel.actions.trySend(action)

        val binding = fragment.binding
        binding.taskCompletedView.setText(message)

        val completenessNotification: TasksCompletedNotificationView = binding.taskCompletedView
        showCompletedNotification(scopeOf(fragment.viewLifecycleOwner), completenessNotification)

        // With showAnimation false, the animation view keeps whatever visibility it already had.
        if (showAnimation) {
            val animationView: LottieAnimationView = binding.animationView
            animationView.visibility = View.VISIBLE
            animationView.playAnimation()

            // run suspends here until the animation ends, so GONE is applied only after playback.
            awaitAnimation(animationView)
            binding.animationView.visibility = View.GONE
        }
    }
}
