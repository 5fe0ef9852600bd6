package app.ui.navigation

import android.app.TimePickerDialog
import android.widget.TimePicker
import ru.cylara.ui.fragments.EditTaskFragment

/**
 * The reminder's time picked on the task screen: the reminder keeps its date and takes the new
 * hour and minute. Without a reminder date nothing is set (the date comes first).
 */
class EditTaskTimeSetListener(private val fragment: EditTaskFragment) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        val date = fragment.viewModel.getRemindDate() ?: return
        fragment.viewModel.changeRemindDate(date.year, date.monthValue, date.dayOfMonth, hourOfDay, minute)
    }
}
