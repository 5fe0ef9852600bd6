/*
 * Handles a date picked for a task that has no deadline. When the result names a task, it reads
 * year, month and day, tracks the change with its analytics type, and sends SetDueDate to the view
 * model.
 */
package app.ui.navigation

import android.os.Bundle
import ru.cylara.ui.fragments.NoDeadlineTasksFragment
import ui.viewmodels.NoDeadlineTasksViewModel

class NoDeadlineDateResultListener(
    val fragment: NoDeadlineTasksFragment
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        val taskRelatedId = bundle.getString("date_selection_task_id")
        // A result without a task id is ignored and tracks nothing.
        if (taskRelatedId != null) {
            // getInt returns 0 for a missing key, so an absent part is passed on as 0.
            val year = bundle.getInt("date_selection_year")
            val month = bundle.getInt("date_selection_month")
            val day = bundle.getInt("date_selection_day")
            val type = bundle.getString("date_selection_analytics") ?: "Other Day"
            fragment.analytics.trackEvent("Task Deadline Change", mapOf(
                "From" to "Calendar no deadline tasks",
                "Type" to type
            ))
            fragment.viewModel.actions.trySend(NoDeadlineTasksViewModel.Action.SetDueDate(year, month, day, taskRelatedId))
        }
    }
}
