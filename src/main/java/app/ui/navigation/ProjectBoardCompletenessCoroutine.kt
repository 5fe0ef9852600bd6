package app.ui.navigation

import android.view.View
import app.tasks.ui.ViewFinder
import app.ui2.awaitAnimation
import ru.cylara.ui.fragments.ProjectBoardFragment
import ui.viewmodels.ProjectBoardViewModel

private suspend fun ProjectBoardFragment.showCompletenessView(message: String, animate: Boolean) {
    // The board state is cleared first, before the message and animation are shown.
    boardViewModel.actionChannel.send(ProjectBoardViewModel.Action.ClearState)
    binding.apply {
        completedNotification.setText(message)
        ViewFinder.applyStyle(ViewFinder.themeOf(r()), completedNotification)
        // The animation view is hidden again only after the animation completes.
        if (animate) {
            animationView.visibility = View.VISIBLE
            animationView.d()
            animationView.awaitAnimation()
            animationView.visibility = View.GONE
        }
    }
}
