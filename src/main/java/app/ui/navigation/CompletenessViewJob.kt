/*
 * Coroutine body that shows a completeness message on the project table. It tells the view model
 * the message was shown, sets the text and shows the notification in the view lifecycle's scope.
 * When requested, it plays the completion animation and hides it once playback ends.
 */
package app.ui.navigation

import android.view.View
import app.tasks.ui.ViewFinder
import kotlinx.coroutines.CoroutineScope
import ru.cylara.core.ui.awaitAnimationEnd
import ru.cylara.ui.fragments.ProjectTableFragment
import ui.viewmodels.ProjectTableViewModel

internal class CompletenessViewJob(
    private val fragment: ProjectTableFragment,
    private val message: String,
    private val showAnimation: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        // The CompletenessShown event is sent before any view work, so the view model is told even
        // if the animation never finishes.
        fragment.viewModel.eventChannel.trySend(ProjectTableViewModel.Event.CompletenessShown)
        val binding = fragment.binding
        binding.taskCompletedView.setText(message)
        extensions.showCompletedNotification(extensions.scopeOf(fragment.viewLifecycleOwner), binding.taskCompletedView)
        // With showAnimation false, the job ends right after the notification is started.
        if (showAnimation) {
            val animation = binding.completenessAnimation
            animation.visibility = View.VISIBLE
            animation.playAnimation()
            // Suspends until the animation has finished playing
            awaitAnimationEnd(animation)
            binding.completenessAnimation.visibility = View.GONE
        }
    }
}
