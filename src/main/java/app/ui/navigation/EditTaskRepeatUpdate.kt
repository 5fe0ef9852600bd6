/*
 * Launches a task state update from the edit screen, passing whether the toolbar's state view
 * shows DONE and whether the task repeats.
 */
package app.ui.navigation

import androidx.lifecycle.viewModelScope
import app.tasks.ui.ItemState
import app.ui.bindings.TaskDetailBinding
import app.util.AppUtils
import kotlinx.coroutines.launch
import ru.cylara.core.ui.model.RepeatType
import ru.cylara.core.ui.views.TaskStateView
import ru.cylara.ui.fragments.EditTaskFragment
import tasks.TaskDetails
import ui.viewmodels.UpdateTaskStateCoroutine

private fun EditTaskFragment.editTaskRepeatUpdate(binding: TaskDetailBinding, taskArgs: TaskDetails) {
    // The cast assumes stateView is a TaskStateView, and any other view throws ClassCastException.
    val done = (binding.toolbarLayout.stateView as TaskStateView).state == ItemState.DONE
    // Any repeat type other than NEVER counts as repeating, and the start of today in millis is
    // passed along.
    viewModel.viewModelScope.launch(block = UpdateTaskStateCoroutine(viewModel, done, taskArgs.repeatType != RepeatType.NEVER, AppUtils.todayStartMillis(), null))
}
