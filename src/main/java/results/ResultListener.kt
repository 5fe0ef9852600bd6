package results

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import ru.cylara.ui.fragments.ProjectBoardFragment
import ui.viewmodels.ProjectBoardViewModel

/**
 * The board's answer from the plan-date dialog (kind 15, "plan_date_selection_request_key"): the
 * task gets the chosen date. A result without a task id is ignored.
 */
class ResultListener(private val kind: Int, private val fragment: ProjectBoardFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val taskId = bundle.getString("date_selection_task_id") ?: return
        // A missing key reads as 0.
        val year = bundle.getInt("date_selection_year")
        val month = bundle.getInt("date_selection_month")
        val day = bundle.getInt("date_selection_day")
        // A missing analytics type is logged as "Other Day".
        val type = bundle.getString("date_selection_analytics") ?: "Other Day"
        fragment.analytics.logEvent("Task Deadline Change", mapOf("From" to "Board", "Type" to type))
        fragment.viewModel.actionChannel.trySend(ProjectBoardViewModel.Action.MoveTask(year, month, day, taskId))
    }
}
