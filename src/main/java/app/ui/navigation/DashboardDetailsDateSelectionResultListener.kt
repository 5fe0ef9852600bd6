/*
 * Handles a fragment result that carries a date chosen for a task. It logs an analytics event,
 * then asks the details view model to change that task's plan date in the view model's coroutine
 * scope. The request key is not used.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ui.viewmodels.changeTaskPlanDate
import ru.cylara.ui.fragments.DashboardDetailsFragment

class DashboardDetailsDateSelectionResultListener(private val detailsFragment: DashboardDetailsFragment) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val taskId = bundle.getString("date_selection_task_id")
        // If the bundle has no task id, nothing is logged and nothing changes.
        if (taskId != null) {
            // Bundle.getInt returns 0 for a missing key, so an absent year, month or day arrives
            // as zero.
            val year = bundle.getInt("date_selection_year")
            val month = bundle.getInt("date_selection_month")
            val day = bundle.getInt("date_selection_day")
            // Without an analytics entry, the event Type is "Other Day".
            val type = bundle.getString("date_selection_analytics") ?: "Other Day"
            detailsFragment.analytics.logEvent(
                "Task Deadline Change",
                mapOf(
                    "From" to "Drilldown List",
                    "Type" to type
                )
            )
            val viewModel = detailsFragment.viewModel

            viewModel.viewModelScope.launch {
                viewModel.changeTaskPlanDate(year, month, day, taskId)
            }
        }
    }
}
