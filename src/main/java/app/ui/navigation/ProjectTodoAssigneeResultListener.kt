/*
 * Handles the result of the assignee dialog for the to-do list. For the "ASSIGNEE" type it logs a
 * "Responsible Change" analytics event, sends ScrollToIndex with the numeric "key_id" to the view
 * model, and clears the result listener. Any other type is ignored.
 */
package app.ui.navigation

import android.os.Bundle
import app.sync.Analytics
import extensions.clearResultListener
import ru.cylara.ui.fragments.ProjectTodoListFragment
import ui.viewmodels.ProjectTodoListViewModel

class ProjectTodoAssigneeResultListener(private val todoFragment: ProjectTodoListFragment) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, answer: Bundle) {
        val type = answer.getString("key_type")
        val idString = answer.getString("key_id")

        when (type) {

            "ASSIGNEE" -> {
                Analytics.logEvent(
                    "From", "ToDo", todoFragment.analytics,
                    "Responsible Change"
                )

                // A missing or non-numeric "key_id", such as "abc", gives null. No scroll is sent
                // in that case, but the listener is still cleared.
                val intId = idString?.toIntOrNull()

                if (intId != null) {
                    val action = ProjectTodoListViewModel.Action.ScrollToIndex(intId)
                    todoFragment.viewModel.actions.trySend(action)
                }
                clearResultListener(todoFragment, "dialog_request_from_project_key")
            }
        }
    }
}
