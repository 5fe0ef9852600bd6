/*
 * Date-pick callback that stores the chosen date on the dialog as currentDate and as toDate().time
 * in selectedDate. It then shows the date in the date field with the pattern dd MMMM yyyy and
 * closes the calendar.
 */
package app.zaldalix

import android.text.format.DateFormat
import app.click.LocalDate
import ru.cylara.ui.dialogs.QuickAddTaskInProjectDialog

class DateSelectedHandler(
    private val dialog: QuickAddTaskInProjectDialog
) : (LocalDate) -> Unit {

    override fun invoke(date: LocalDate) {
        with(dialog) {
            currentDate = date
            selectedDate = date.toDate().time

            binding.dateView.setText(
                DateFormat.format(
                    "dd MMMM yyyy",
                    date.toDate().time
                ).toString()
            )

            setCalendarVisible(false)
        }
    }
}
