/*
 * Sets the dialog's submit button enabled only when the captured text stays non-empty after
 * trimEnd.
 */
package app.zaldalix

import app.ui2.trimEnd
import ru.cylara.ui.dialogs.QuickAddTaskInProjectDialog

class TaskNameTextWatcherJob(
    private val dialog: QuickAddTaskInProjectDialog,
    private val text: CharSequence
) {

    fun execute() {

        val enabled = text.toString().trimEnd().isNotEmpty()

        dialog.binding.submitButton.isEnabled = enabled
    }
}
