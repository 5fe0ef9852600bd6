/*
 * Function object that calls the dialog's addTask when invoked.
 */
package app.zaldalix

import ru.cylara.ui.dialogs.QuickAddTaskDashboardDialog

class AddTaskAction(
    private val dialog: QuickAddTaskDashboardDialog
) : () -> Unit {

    override fun invoke() {

        dialog.addTask()
    }
}
