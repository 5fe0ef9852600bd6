package app.ui.navigation

import android.view.View
import kotlinx.coroutines.CoroutineScope
import ru.cylara.core.ui.awaitAnimationEnd
import ru.cylara.ui.fragments.ProjectBoardFragment

/**
 * Shows the board's completeness [message] in its notification and, with [showAnimation], plays
 * the completeness animation until it ends.
 */
internal class BoardCompletenessViewJob(
    private val fragment: ProjectBoardFragment,
    private val message: String,
    private val showAnimation: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        val binding = fragment.binding
        binding.taskCompletedView.setText(message)
        extensions.showCompletedNotification(extensions.scopeOf(fragment.viewLifecycleOwner), binding.taskCompletedView)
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
