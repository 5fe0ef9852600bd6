/*
 * When the keyboard appears, closes the dialog's calendar and status panels; the keyboard hiding
 * leaves both untouched.
 */
package app.zaldalix

import app.keyboard.KeyboardVisibilityListener
import ru.cylara.ui.dialogs.QuickAddTaskInProjectDialog

class KeyboardVisibilityHandler(
    private val dialog: QuickAddTaskInProjectDialog
) : KeyboardVisibilityListener {

    override fun onKeyboardVisibilityChanged(visible: Boolean) {

        if (visible) {
            dialog.setCalendarVisible(false)
            dialog.setStatusesVisible(false)
        }
    }
}
