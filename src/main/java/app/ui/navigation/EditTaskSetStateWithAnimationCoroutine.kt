/*
 * Plays the task-state animation forward or backward, waits for it to finish, then shows the final
 * state view. The direction depends only on the sign of the speed: a done state forces it
 * negative, any other state forces it positive, and its magnitude is kept. Once the wait ends, the
 * fragment's share-link state is refreshed from the view model.
 */
package app.ui.navigation

import app.tasks.ui.ItemState
import ru.cylara.databinding.FragmentProjectTaskBinding as TaskDetailBinding
import app.ui2.setVisible
import app.ui2.awaitAnimation
import ru.cylara.ui.fragments.EditTaskFragment

class EditTaskSetStateWithAnimationCoroutine(
    private val state: ItemState,
    private val binding: TaskDetailBinding,
    private val fragment: EditTaskFragment
) {
    suspend operator fun invoke() {
        val isDone = this.state == ItemState.DONE || this.state == ItemState.DONE_DISABLED
        // the animation runs backwards when a done task is reopened
        if (isDone) {
            binding.taskStateLayout.taskState.setVisible(false)
            // A speed of 2f becomes -2f, while -2f stays -2f, so repeated calls never flip the
            // direction back.
            binding.taskStateLayout.taskStateAnimView.speed =
                if (binding.taskStateLayout.taskStateAnimView.speed > 0f) -binding.taskStateLayout.taskStateAnimView.speed else binding.taskStateLayout.taskStateAnimView.speed
        } else {
            binding.taskStateLayout.taskStateAnimView.speed =
                if (binding.taskStateLayout.taskStateAnimView.speed > 0f) binding.taskStateLayout.taskStateAnimView.speed else -binding.taskStateLayout.taskStateAnimView.speed
        }
        binding.taskStateLayout.taskStateAnimView.setVisible(true)
        binding.taskStateLayout.taskStateAnimView.playAnimation()
        binding.taskStateLayout.taskStateAnimView.awaitAnimation()
        // After playing backward, the static view shows the view model's current state. Otherwise
        // it shows DONE, and the animation view stays visible only in that case.
        binding.taskStateLayout.taskState.state =
            if (isDone) fragment.viewModel.currentTaskState() else ItemState.DONE
        binding.taskStateLayout.taskState.setVisible(true)
        binding.taskStateLayout.taskStateAnimView.setVisible(!isDone)
        fragment.shareTaskLinkState = fragment.viewModel.currentTaskState()
    }

}
