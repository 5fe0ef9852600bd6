/*
 * Handles a date-selection fragment result for the global search screen: when the bundle names a
 * task, it logs a deadline-change event and queues a move of that task to the chosen year, month
 * and day.
 */
package app.ui.navigation

import android.os.Bundle
import ru.cylara.ui.fragments.GlobalSearchFragment
import ui.viewmodels.GlobalSearchViewModel

class DateSelectionResultListener(val fragment: GlobalSearchFragment) : (String, Bundle) -> Unit
{
    override fun invoke(requestKey: String, bundle: Bundle)
    {
        val taskId = bundle.getString("date_selection_task_id")
        // Results without a task id are ignored.
        if (taskId != null)
        {
            val year = bundle.getInt("date_selection_year")
            val month = bundle.getInt("date_selection_month")
            val day = bundle.getInt("date_selection_day")
            val analyticsType = bundle.getString("date_selection_analytics") ?: "Other Day"
            
            fragment.analytics.logEvent("Task Deadline Change", mapOf("From" to "Drilldown List", "Type" to analyticsType))
            fragment.viewModel.actions.trySend(GlobalSearchViewModel.Action.MoveTask(year, month, day, taskId))
        }
    }
}
