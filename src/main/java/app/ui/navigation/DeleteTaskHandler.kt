/*
 * Delete handler for the edit task screen: it tracks a Delete Task event, then launches the delete
 * coroutine in the view model's scope with the task id and its project's id.
 */
package app.ui.navigation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.cylara.ui.fragments.EditTaskFragment
import tasks.TaskDetails
import ui.viewmodels.DeleteProjectTaskCoroutine

class DeleteTaskHandler(val fragment: EditTaskFragment, val taskArgs: TaskDetails) : () -> Unit {

    override fun invoke() {
        fragment.analytics.trackEvent("Delete Task",
            mapOf("From" to "Task screen")
        )
        fragment.viewModel.apply {
            viewModelScope.launch(block = DeleteProjectTaskCoroutine(this, taskArgs.taskId, taskArgs.project.projectId, null))
        }
    }
}
