/*
 * Handles a dialog button by asking the dashboard quick-add dialog to add its task and then
 * cancelling the dialog interface that was clicked.
 */
package app.zaldalix;

import android.content.DialogInterface;

import ru.cylara.ui.dialogs.QuickAddTaskDashboardDialog;

public final class DashboardCancelListener implements DialogInterface.OnClickListener {
    public final QuickAddTaskDashboardDialog dialog;

    public DashboardCancelListener(QuickAddTaskDashboardDialog quickAddTaskDashboardDialog) {
        this.dialog = quickAddTaskDashboardDialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        QuickAddTaskDashboardDialog quickAddTaskDashboardDialog = this.dialog;
        // The task is added first and the dialog is cancelled afterwards, whichever button index
        // was clicked.
        quickAddTaskDashboardDialog.addTask();
        dialogInterface.cancel();
    }
}
