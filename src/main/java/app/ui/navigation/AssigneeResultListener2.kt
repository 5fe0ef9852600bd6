/*
 * Handles a fragment-result bundle for the project table. Only results whose "key_type" is
 * "ASSIGNEE" are acted on: the code logs an analytics event, forwards the numeric "key_id" to the
 * table view model as a ChangeAssignee event, and then clears the stored dialog result. Results of
 * any other type are left untouched.
 */
package app.ui.navigation

import app.sync.Analytics
import android.os.Bundle
import app.tasks.ui.ViewFinder
import ru.cylara.ui.fragments.ProjectTableFragment
import ui.viewmodels.ProjectTableViewModel

internal class AssigneeResultListener2(
    private val fragment: ProjectTableFragment,
) : Function2<String, Bundle, Unit> {

    override fun invoke(
        anonymousParameter0: String,
        result: Bundle,
    ) {
        val type = result.getString("key_type")
        val id = result.getString("key_id")
        if (type == "ASSIGNEE") {
            Analytics.logEvent("From", "Table", fragment.analytics, "Responsible Change")
            // A missing or non-numeric id, such as "abc", becomes null here. No event is sent in
            // that case, but analytics is still logged and the result is still cleared.
            id?.toIntOrNull()?.let {
                val viewModel = fragment.viewModel
                viewModel.eventChannel.trySend(ProjectTableViewModel.Event.ChangeAssignee(it))
            }
            ViewFinder.clearResult(
                fragment,
                "dialog_request_from_project_key",
            )
        }
    }
}
