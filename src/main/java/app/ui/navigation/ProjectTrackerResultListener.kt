/*
 * Handles the result of a selection dialog on the project tracker screen. Only results of type
 * ASSIGNEE are acted on, and all others are ignored.
 */
package app.ui.navigation

import android.os.Bundle
import app.tasks.ui.dismissDialog
import ru.cylara.ui.fragments.ProjectTrackerFragment
import ui.viewmodels.ProjectTrackerViewModel

class ProjectTrackerResultListener(val fragment: ProjectTrackerFragment) : (String, Bundle) -> Unit
{
    override fun invoke(requestKey: String, bundle: Bundle)
    {
        val key = bundle.getString("key_type")
        val id = bundle.getString("key_id")
        if (key == "ASSIGNEE")
        {
            fragment.analytics.logEvent("Responsible Change", mapOf("From" to "Tracker"))
            // A missing or non-numeric id skips the ScrollToDay event, but the event is still
            // logged and the dialog still dismissed.
            id?.toIntOrNull()?.let {
                fragment.viewModel.syncRequests.trySend(ProjectTrackerViewModel.Event.ScrollToDay(it))
            }
            fragment.dismissDialog("dialog_request_from_project_key")
        }
    }
}
