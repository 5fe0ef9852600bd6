package app.zaldalix

import android.view.View
import androidx.core.view.isVisible
import ru.cylara.ui.dialogs.QuickAddTaskDashboardDialog
import ui.binding.QuickAddBinding

/**
 * The dashboard quick-add sheet's clicks; the kind selects the handler: 11 is the chosen project's
 * line (first the dialog, second its binding), which shows or hides the project list; 12 is the add
 * button (first the binding, second the dialog).
 */
class QuickAddClickListener(
    private val first: Any,
    private val kind: Int,
    private val second: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            11 -> {
                val dialog = first as QuickAddTaskDashboardDialog
                val binding = second as QuickAddBinding
                dialog.setProjectsVisible(!binding.projects.isVisible)
            }
            else -> {
                val binding = first as QuickAddBinding
                val dialog = second as QuickAddTaskDashboardDialog
                val text = binding.taskNameEditText.text.toString().trim()
                // Only with the multi-line setting on does a text of several lines ask how to add it.
                if (dialog.viewModel.eventTracker.isMultilineEnabled() &&
                    text.contains(System.getProperty("line.separator") ?: "\n")
                ) {
                    dialog.showCreatingTasksDialog()
                    return
                }
                dialog.addTask()
            }
        }
    }
}
