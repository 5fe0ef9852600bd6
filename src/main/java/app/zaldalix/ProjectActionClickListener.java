/*
 * Handles clicks in the in-project quick-add dialog. Kind 0 refreshes the layout, shows the
 * statuses and emits a ProjectSelected action for the dialog's project id, and any other kind
 * emits Dismiss; both go through the view model's actions.v.
 */
package app.zaldalix;

import android.view.View;

import ru.cylara.ui.dialogs.QuickAddTaskInProjectDialog;
import ui.viewmodels.QuickAddTaskViewModel;

public final class ProjectActionClickListener implements View.OnClickListener {
    public final int kind;
    public final QuickAddTaskInProjectDialog dialog;

    public ProjectActionClickListener(QuickAddTaskInProjectDialog quickAddTaskInProjectDialog, int i) {
        this.kind = i;
        this.dialog = quickAddTaskInProjectDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        QuickAddTaskInProjectDialog quickAddTaskInProjectDialog = this.dialog;
        switch (i) {
            case 0:
                // Layout and status visibility are updated before the action is sent.
                quickAddTaskInProjectDialog.updateDialogLayout();
                quickAddTaskInProjectDialog.setStatusesVisible(true);
                quickAddTaskInProjectDialog.getViewModel().actions.v(new QuickAddTaskViewModel.Action.ProjectSelected(quickAddTaskInProjectDialog.getArgs().projectId));
                return;
            default:
                // Dismiss is a shared singleton, so no new object is created per click.
                quickAddTaskInProjectDialog.getViewModel().actions.v(QuickAddTaskViewModel.Action.Dismiss.INSTANCE);
                return;
        }
    }
}
