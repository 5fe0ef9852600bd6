/*
 * Zero-argument callback that opens the dialog's add-tasks dialog on each call.
 */
package app.zaldalix

import ru.cylara.ui.dialogs.QuickAddTaskInProjectDialog

class ShowAddTasksFunction(
    private val dialog: QuickAddTaskInProjectDialog
) : () -> Unit {

    override fun invoke() {
        dialog.showAddTasksDialog()
    }
}
