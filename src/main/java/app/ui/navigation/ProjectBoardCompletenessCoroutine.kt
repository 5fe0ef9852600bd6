/*
 * Shows the board's completion message and, when asked, plays the completion animation before
 * hiding it again. First the board state is cleared, then the message is shown through the
 * fragment's extensions in the view lifecycle's scope. BoardCompletenessViewJob wraps this private
 * extension as a suspend block that can be handed to a launcher, and it ignores its scope
 * argument.
 */
package app.ui.navigation

import android.view.View
import app.tasks.ui.ViewFinder
import app.ui2.awaitAnimation
import kotlinx.coroutines.CoroutineScope
import ru.cylara.ui.fragments.ProjectBoardFragment
import ui.viewmodels.ProjectBoardViewModel

private suspend fun ProjectBoardFragment.showCompletenessView(message: String, animate: Boolean) {
    // send suspends until the channel accepts ClearState, so the message is set only after that.
    boardViewModel.actionChannel.send(ProjectBoardViewModel.Action.ClearState)
    binding.apply {
        completedNotification.setText(message)
        extensions.showCompletedNotification(extensions.scopeOf(viewLifecycleOwner), completedNotification)
        if (animate) {
            animationView.visibility = View.VISIBLE
            animationView.playAnimation()
            animationView.awaitAnimation()
            animationView.visibility = View.GONE
        }
    }
}

/**
 * Shows the board's completeness [message] (see showCompletenessView), with [showAnimation] the
 * completeness animation too.
 */
internal class BoardCompletenessViewJob(
    private val fragment: ProjectBoardFragment,
    private val message: String,
    private val showAnimation: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = fragment.showCompletenessView(message, showAnimation)
}
