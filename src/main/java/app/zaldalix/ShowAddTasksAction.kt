/*
 * Function object that calls the dialog's showCreatingTasksDialog when invoked.
 */
package app.zaldalix

import ru.cylara.ui.dialogs.QuickAddTaskDashboardDialog

class ShowAddTasksAction(
    private val dialog: QuickAddTaskDashboardDialog
) : () -> Unit {

    override fun invoke() {

        dialog.showCreatingTasksDialog()
    }
}
