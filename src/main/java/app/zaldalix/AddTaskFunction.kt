/*
 * Zero-argument callback that forwards each call to the dialog's addTask.
 */
package app.zaldalix

import ru.cylara.ui.dialogs.QuickAddTaskInProjectDialog

class AddTaskFunction(
    private val dialog: QuickAddTaskInProjectDialog
) : () -> Unit {

    override fun invoke() {
        dialog.addTask()
    }
}
