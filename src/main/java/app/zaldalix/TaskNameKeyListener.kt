/*
 * Key listener for the task name field: on Back it hides the keyboard from that field and
 * navigates up from the dialog, while any other key or a null event is ignored.
 */
package app.zaldalix

import android.view.KeyEvent
import app.ui.SharedHelpers
import app.ui2.hideKeyboard
import ru.cylara.core.ui.views.AddTaskEditText
import ru.cylara.ui.dialogs.QuickAddTaskInProjectDialog

class TaskNameKeyListener(
    private val dialog: QuickAddTaskInProjectDialog
) : AddTaskEditText.KeyImeChangeListener {

    override fun onKeyEvent(event: KeyEvent?) {

        if (event?.keyCode == KeyEvent.KEYCODE_BACK) {

            hideKeyboard(
                dialog.requireActivity(),
                dialog.binding.taskNameEditText
            )

            SharedHelpers.findNavController(dialog).navigateUp()
        }
    }
}
