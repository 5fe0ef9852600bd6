package app.ui.navigation

import android.os.Bundle
import ru.cylara.ui.fragments.EditTaskFragment
import ui.viewmodels.EditTaskViewModel

class EditTaskDateSelectionListener(private val fragment: EditTaskFragment): (String, Bundle) -> Unit {

    /**
     * The date selection listener.
     *
     * @param requestKey The request key.
     * @param bundle The bundle.
     */
    override fun invoke(requestKey: String, bundle: Bundle) {

        // A missing key reads as 0.
        val year = bundle.getInt("date_selection_year")
        val month = bundle.getInt("date_selection_month")
        val day = bundle.getInt("date_selection_day")

        val viewModel: EditTaskViewModel = fragment.viewModel

        // Keep the time of the current remind date, if any
        val existingHours = fragment.viewModel.getRemindDate()?.hour ?: 0
        val existingMinutes = fragment.viewModel.getRemindDate()?.minute ?: 0

        viewModel.changeRemindDate(
            year,
            month,
            day,
            existingHours,
            existingMinutes
        )
    }
}
