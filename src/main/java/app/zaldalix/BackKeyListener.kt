/*
 * Closes the quick-add dialog when the add-task field reports a back key, hiding the keyboard
 * first.
 */
package app.zaldalix

import android.view.KeyEvent
import androidx.navigation.fragment.findNavController
import app.ui2.hideKeyboard
import ru.cylara.core.ui.views.AddTaskEditText
import ru.cylara.ui.dialogs.QuickAddTaskDashboardDialog
import ui.binding.QuickAddBinding

class BackKeyListener(
    private val dialog: QuickAddTaskDashboardDialog,
    private val binding: QuickAddBinding
) : AddTaskEditText.KeyImeChangeListener {

    override fun onKeyEvent(
        event: KeyEvent?
    ) {

        // Null events are ignored, as is every key other than back.
        if (event != null) {

            if (event.keyCode !=
                KeyEvent.KEYCODE_BACK
            ) {

                return
            }

            val activity = dialog.requireActivity()

            // Hides the keyboard from the name field, then pops the dialog off the navigation
            // stack.
            hideKeyboard(
                activity,
                binding.taskNameEditText
            )

            dialog.findNavController()
                .navigateUp()
        }
    }
}
