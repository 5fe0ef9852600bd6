/*
 * Receives the date chosen in the edit-task deadline dialog, logs its analytics label, and
 * launches a deadline change for the current task in the view model scope.
 */
package app.ui.navigation
import util.anyZero

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.cylara.ui.fragments.EditTaskFragment
import ui.viewmodels.EditTaskViewModel

/**
 * Applies the deadline picked in the date selection dialog of [EditTaskFragment].
 */
class EditTaskDateResultListener(
    private val editTaskFragment: EditTaskFragment,
) : (String, Bundle) -> Unit {
    override fun invoke(key: String, `obj`: Bundle) {
        val year = `obj`.getInt("date_selection_year")
        val month = `obj`.getInt("date_selection_month")
        val day = `obj`.getInt("date_selection_day")
        // The analytics label is optional in the bundle; when it is absent, the event is logged
        // with type "Other Day".
        var component4 = `obj`.getString("date_selection_analytics")
        if (component4 == null) component4 = "Other Day"
        editTaskFragment.analytics.logEvent(
            "Task Deadline Change",
            mapOf("From" to "Task screen", "Type" to component4)
        )
        editTaskFragment.suppressNextUpdate = true
        editTaskFragment.fileUploadState = null
        val viewModel: EditTaskViewModel = editTaskFragment.viewModel
        // Nothing beyond the analytics log and the two fragment flags happens while the view model
        // has no task.
        viewModel.task.value?.let { task ->
            val dto = task.toDto()
            // When anyZero holds for the three parts, the deadline is passed as null. This also
            // covers the 0 that getInt returns for an absent key. Otherwise, the parts are packed
            // into a Long by yearMonthDayToLong.
            val selectedDateLong = if (anyZero(year, month, day)) null else year.yearMonthDayToLong(month, day)
            viewModel.viewModelScope.launch {
                editTaskChangeDeadlineCoroutine(
                    taskDto = dto,
                    selectedDateLong = selectedDateLong,
                    viewModel = viewModel,
                )
            }
        }
    }
}
