/*
 * Reacts to global layout passes of the dashboard quick-add dialog by launching a
 * RequestLayoutAfterDelayCoroutine through g_2.h in the lifecycle scope of the dialog's r()
 * result, but only while isLandscape holds true.
 */
package app.zaldalix;

import android.view.ViewTreeObserver;

import app.tasks.ui.ViewFinder;

import kotlinx.coroutines.g_2;

import ru.cylara.ui.dialogs.QuickAddTaskDashboardDialog;

public final class DashboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final QuickAddTaskDashboardDialog dialog;

    public DashboardLayoutListener(QuickAddTaskDashboardDialog quickAddTaskDashboardDialog) {
        this.dialog = quickAddTaskDashboardDialog;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        QuickAddTaskDashboardDialog quickAddTaskDashboardDialog = this.dialog;
        // The value is cast to Boolean and unboxed, so it must be non-null, and every layout pass
        // in landscape launches one more coroutine.
        if (((Boolean) quickAddTaskDashboardDialog.isLandscape.getValue()).booleanValue()) {
            g_2.h(ViewFinder.lifecycleScope(quickAddTaskDashboardDialog.r()), null, 0, new RequestLayoutAfterDelayCoroutine(quickAddTaskDashboardDialog, null), 3);
        }
    }
}
