/*
 * Handles dialog buttons with the kind deciding which quick-add dialog the fragment is. Kind 0
 * treats it as the dashboard dialog and submits through a coroutine, while any other kind treats
 * it as the in-project dialog and calls submitTask; both then cancel the clicked dialog.
 */
package app.zaldalix;

import android.content.DialogInterface;

import app.tasks.ui.ViewFinder;

import kotlinx.coroutines.g_2;

import ru.cylara.ui.dialogs.QuickAddTaskDashboardDialog;
import ru.cylara.ui.dialogs.QuickAddTaskInProjectDialog;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final androidx.fragment.app.n fragment;

    public DialogButtonListener(androidx.fragment.app.n fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        int kind = this.kind;
        androidx.fragment.app.n fragment = this.fragment;
        switch (kind) {
            case 0:
                // The cast throws ClassCastException if the fragment does not match the kind it
                // was constructed with.
                QuickAddTaskDashboardDialog quickAddTaskDashboardDialog = (QuickAddTaskDashboardDialog) fragment;
                // Progress is shown before AddMultilineTaskCoroutine is launched in the dialog's
                // lifecycle scope, and cancel follows at once without waiting for the coroutine.
                quickAddTaskDashboardDialog.setProgressVisible(true);
                g_2.h(ViewFinder.lifecycleScope(quickAddTaskDashboardDialog), null, 0, new AddMultilineTaskCoroutine(quickAddTaskDashboardDialog, null), 3);
                dialog.cancel();
                break;
            default:
                QuickAddTaskInProjectDialog quickAddTaskInProjectDialog = (QuickAddTaskInProjectDialog) fragment;
                quickAddTaskInProjectDialog.submitTask();
                dialog.cancel();
                break;
        }
    }
}
