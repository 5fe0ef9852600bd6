/*
 * Hides the project list when progress becomes visible, and a false value leaves it unchanged.
 */
package app.zaldalix

import listeners.BooleanListener
import ru.cylara.ui.dialogs.QuickAddTaskDashboardDialog

class ProgressVisibilityListener(
    private val dialog: QuickAddTaskDashboardDialog
) : BooleanListener {

    override fun onValueChanged(
        visible: Boolean
    ) {
        if (visible) {

            dialog.setProjectsVisible(!visible)
        }
    }
}
