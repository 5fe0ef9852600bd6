/*
 * Opens date selection for a task's reminder, seeded with the view model's end date and tagged
 * with a request key.
 */
package app.ui.navigation

import app.livedata.FragmentResultSender
import app.sync.OpenDateSelectionFragment
import ru.cylara.ui.fragments.EditTaskFragment

class RemindDateLambda(val fragment: EditTaskFragment) : Function0<Unit> {
    override fun invoke() {
        // Without a loaded task or task id nothing happens. A null endDate sends zero for year,
        // month and day.
        this.fragment.viewModel.task.value?.taskId?.let { taskId ->
            val target = OpenDateSelectionFragment(
                taskId,
                this.fragment.viewModel.endDate?.year ?: 0,
                this.fragment.viewModel.endDate?.monthValue ?: 0,
                this.fragment.viewModel.endDate?.dayOfMonth ?: 0,
                "remind_date_selection_request_key"
            )
            FragmentResultSender.navigate(this.fragment, target)
        }
    }
}
