package app.ui.navigation

import app.livedata.FragmentResultSender
import app.sync.OpenDateSelectionFragment
import ru.cylara.ui.fragments.EditTaskFragment

class RemindDateLambda(val fragment: EditTaskFragment) : Function0<Unit> {
    override fun invoke() {
        // Nothing opens until the task is loaded; missing end-date parts are passed as 0.
        this.fragment.viewModel.task.value?.taskId?.let { taskId ->
            val target = OpenDateSelectionFragment(
                taskId,
                this.fragment.viewModel.endDate?.date?.year ?: 0,
                this.fragment.viewModel.endDate?.date?.month ?: 0,
                this.fragment.viewModel.endDate?.date?.day ?: 0,
                "remind_date_selection_request_key"
            )
            // The picked date comes back under remind_date_selection_request_key.
            FragmentResultSender.navigate(this.fragment, target)
        }
    }
}
