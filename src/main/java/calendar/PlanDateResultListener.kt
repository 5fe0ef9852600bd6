package calendar

import android.os.Bundle
import ru.cylara.ui.fragments.ProjectCalendarFragment
import ui.viewmodels.ProjectCalendarViewModel

/**
 * The plan date picker's answer for the calendar screen: the task id and the chosen day go to the
 * calendar's view model, which moves the task to that day.
 */
class PlanDateResultListener(
    private val fragment: ProjectCalendarFragment
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        fragment.viewModel.eventChannel.trySend(
            ProjectCalendarViewModel.Event.SetTaskDate(
                bundle.getString("date_selection_task_id").orEmpty(),
                bundle.getInt("date_selection_year"),
                bundle.getInt("date_selection_month"),
                bundle.getInt("date_selection_day"),
            )
        )
    }
}
