/*
 * Handles a fragment result on the project board. An ASSIGNEE result is logged to analytics, asks
 * the board view model to focus the column whose id came back, and then clears the listener
 * registered under the dialog request key.
 */
package app.ui.navigation

import android.os.Bundle
import app.sync.Analytics
import app.tasks.ui.ViewFinder
import ru.cylara.ui.fragments.ProjectBoardFragment
import ui.viewmodels.ProjectBoardViewModel

class BoardAssigneeResultListener(val fragment: ProjectBoardFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val type = bundle.getString("key_type")
        val result = bundle.getString("key_id")
        // Any other type is ignored and leaves the listener in place.
        if (type == "ASSIGNEE") {
            Analytics.logEvent("From", "Board", fragment.analytics, "Responsible Change")
            // A missing or non-numeric id such as "abc" sends no action, but the listener is still
            // cleared below. trySend never suspends, and an action the channel cannot take is
            // dropped.
            result?.toIntOrNull()?.let {
                fragment.boardViewModel.actionChannel.trySend(ProjectBoardViewModel.Action.FocusColumn(it))
            }
            ViewFinder.clearResultListener(fragment, "dialog_request_from_project_key")
        }
    }
}
