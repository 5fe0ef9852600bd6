/*
 * Handles ASSIGNEE results from the calendar's chooser dialog. It logs analytics, sends the parsed
 * id to the calendar view model as a SelectProject event, and clears the stored result.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.fragment.app.clearFragmentResult
import app.sync.Analytics
import ru.cylara.ui.fragments.ProjectCalendarFragment
import ui.viewmodels.ProjectCalendarViewModel

class ProjectCalendarAssigneeResultListener(
    private val calendarFragment: ProjectCalendarFragment
) : (String, Bundle) -> Unit {
    override fun invoke(key: String, obj: Bundle) {
        val typeToChooseItem: String? = obj.getString("key_type")
        val keyId: String? = obj.getString("key_id")
        if (typeToChooseItem == "ASSIGNEE") {
            Analytics.logEvent("From", "Calendar", calendarFragment.analytics, "Responsible Change")
            if (keyId != null) {
                // A non-numeric id is skipped. trySend hands the event over without suspending,
                // since this callback is not a coroutine.
                keyId.toIntOrNull()?.let { selectedProjectId ->
                    calendarFragment.viewModel.eventChannel.trySend(
                        ProjectCalendarViewModel.Event.SelectProject(selectedProjectId)
                    )
                }
            }

            // Cleared even when the id was missing or unparsable.
            calendarFragment.clearFragmentResult("dialog_request_from_project_key")
        }
    }
}
