/*
 * Shows a 24-hour time picker that starts at the end date's hour and minute, or 0:00 without an
 * end date. The chosen time goes to EditTaskTimeSetListener.
 */
package app.ui.navigation

import android.app.TimePickerDialog
import android.widget.LinearLayout
import ru.cylara.ui.fragments.EditTaskFragment

class ShowTimePickerLambda(

    val fragment: EditTaskFragment,
    val layout: LinearLayout

) : Function0<Unit> {
    override fun invoke() {
        TimePickerDialog(layout.context,
            EditTaskTimeSetListener(this.fragment),
            this.fragment.viewModel.endDate?.hour ?: 0,
            this.fragment.viewModel.endDate?.minute ?: 0,
            true).show()
    }
}
