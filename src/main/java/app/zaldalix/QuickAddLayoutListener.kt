package app.zaldalix

import android.view.ViewTreeObserver
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.cylara.ui.dialogs.QuickAddTaskDashboardDialog

/**
 * Lays the dashboard quick-add sheet's name field out again, shortly after each layout pass, in
 * landscape (where the keyboard changes the sheet's room).
 */
class QuickAddLayoutListener(
    private val dialog: QuickAddTaskDashboardDialog,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (dialog.isLandscape) {
            dialog.viewLifecycleOwner.lifecycleScope.launch { dialog.requestLayoutAfterDelay() }
        }
    }
}
