/*
 * Handles the result of the chooser dialog opened from the dashboard details screen. Only an
 * ASSIGNEE result is acted on: it is logged to analytics, and the returned id becomes the team id
 * on a copy of the view model's cached task. The assignee change is then launched in the view
 * model scope, passing the edited copy together with the cached original.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.fragment.app.clearFragmentResult
import androidx.lifecycle.viewModelScope
import app.sync.Analytics
import kotlinx.coroutines.launch
import ru.cylara.ui.fragments.DashboardDetailsFragment
import ui.viewmodels.changeTaskAssigneeCoroutine

class DashboardAssigneeResultListener(
    private val dashboardFragment: DashboardDetailsFragment
) : (String, Bundle) -> Unit {
    override fun invoke(key: String, obj: Bundle) {
        val typeToChooseItem: String? = obj.getString("key_type")
        val keyId: String? = obj.getString("key_id")

        if (typeToChooseItem == "ASSIGNEE") {
            Analytics.logEvent("From", "Drilldown List", dashboardFragment.analytics, "Responsible Change")
            if (keyId != null) {
                // A non-numeric id is skipped without any change. The value -1 means no choice and
                // maps to null; for example "-1" gives teamId = null and "7" gives teamId = 7.
                keyId.toIntOrNull()?.let { id ->
                    val choiceId = if (id == -1) null else id

                    val viewModel = dashboardFragment.viewModel
                    val cachedTask = viewModel.cachedTask
                    if (cachedTask != null) {
                        val currentTask = viewModel.cachedTask
                        if (currentTask != null) {
                            // Only teamId differs between this copy and the cached task passed
                            // alongside it.
                            val taskWithAssigneeChange = currentTask.copy(
                                teamId = choiceId
                            )

                            viewModel.viewModelScope.launch {
                                viewModel.changeTaskAssigneeCoroutine(
                                    taskWithAssigneeChange,
                                    cachedTask
                                )
                            }
                        }
                    }
                }
            }

            // Cleared for every ASSIGNEE result, even when the id was missing or unparsable. Other
            // result types leave the stored result in place.
            dashboardFragment.clearFragmentResult("dialog_request_from_dashboard_key")
        }
    }
}
