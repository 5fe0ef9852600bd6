/*
 * Handles a fragment result from the assignee picker for the no-deadline tasks screen: an assignee
 * result is logged to analytics, its id is parsed into an Int and sent to the view model as
 * SetPosition, and the stored result is then cleared.
 */
package app.ui.navigation

import android.os.Bundle
import app.sync.Analytics
import app.tasks.ui.ViewFinder
import ru.cylara.ui.fragments.NoDeadlineTasksFragment
import ui.viewmodels.NoDeadlineTasksViewModel

/**
 * Processes the selected assignee from the Assignee selection screen.
 */
class AssigneeResultListener(

    val fragment: NoDeadlineTasksFragment

) : (String, Bundle) -> Unit {
    override fun invoke(key: String, result: Bundle) {
        val type = result.getString("key_type")
        val selectedDialogKey = result.getString("key_id")

        // Results of any other type are ignored and left uncleared. The analytics call happens
        // even when the id is null or not numeric.
        if(type == "ASSIGNEE") {
            Analytics.track("From", "Calendar no deadline tasks", fragment.analytics, "Responsible Change")

            if(selectedDialogKey != null) {
                // "12" sends SetPosition(12); "abc" gives null from toIntOrNull, so nothing is
                // sent.
                selectedDialogKey.toIntOrNull()?.let { a ->
                    fragment.viewModel.actions.trySend(NoDeadlineTasksViewModel.Action.SetPosition(a))
                }
            }

            // The cleared key matches the default dialogKey of ProjectBoardToSelectableItemAction,
            // so the two must change together.
            ViewFinder.clearResult(this.fragment, "dialog_request_from_project_key")
        }
    }
}
