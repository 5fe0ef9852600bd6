package results

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.cylara.ui.fragments.ProjectTableFragment
import ui.viewmodels.changeTaskPlanDate

/**
 * A fragment result listener shared by screens; [id] selects what the result does on [target].
 * 10: the plan date dialog's answer for the project table (task id and the chosen day) is saved
 * as the task's plan date.
 */
class ResultDispatcher(private val id: Int, private val target: Any) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (id) {
            10 -> {
                val viewModel = (target as ProjectTableFragment).viewModel
                viewModel.viewModelScope.launch {
                    viewModel.changeTaskPlanDate(
                        result.getString("date_selection_task_id").orEmpty(),
                        result.getInt("date_selection_year"),
                        result.getInt("date_selection_month"),
                        result.getInt("date_selection_day"),
                    )
                }
            }
        }
    }
}
