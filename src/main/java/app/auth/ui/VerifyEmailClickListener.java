/*
 * Handles clicks for a VerifyEmailDialog. actionId 0 passes null to e on the view model's events
 * and then calls s() on the dialog's nav controller, while any other id calls e0(false, false) on
 * the dialog.
 */
package app.auth.ui;

import android.view.View;

import app.ui.SharedHelpers;

import ru.cylara.auth.impl.ui.dialogs.VerifyEmailDialog;

public final class VerifyEmailClickListener implements View.OnClickListener {
    public final int actionId;
    public final VerifyEmailDialog dialog;

    public VerifyEmailClickListener(VerifyEmailDialog dialog, int actionId) {
        this.actionId = actionId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View p0) {
        switch (actionId) {
            case 0:
                this.dialog.getViewModel().events.e(null);
                SharedHelpers.findNavController(this.dialog).s();
                break;
            default:
                this.dialog.e0(false, false);
        }
    }
}
