package app.zaldalix

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.cylara.ui.dialogs.QuickAddTaskDashboardDialog

/**
 * The "several tasks" answer of the dashboard quick-add sheet (kind 0): shows the progress, adds
 * one task a line, then closes the question.
 */
class QuickAddDialogButtonListener(
    private val fragment: Fragment,
    private val kind: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val quickAddDialog = fragment as QuickAddTaskDashboardDialog
        quickAddDialog.setProgressVisible(true)
        quickAddDialog.lifecycleScope.launch { quickAddDialog.addMultilineTask() }
        dialog.cancel()
    }
}
