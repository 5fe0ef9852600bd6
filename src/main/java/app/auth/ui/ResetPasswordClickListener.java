/*
 * Handles clicks for a ResetPasswordDialog. Every actionId ends by dismissing the dialog; actionId
 * 1 first opens the email app through AndroidUtilsKt.
 */
package app.auth.ui;

import android.view.View;

import app.deeplink.AndroidUtilsKt;

import ru.cylara.auth.impl.ui.dialogs.ResetPasswordDialog;

public final class ResetPasswordClickListener implements View.OnClickListener {
    public final int actionId;
    public final ResetPasswordDialog dialog;

    public ResetPasswordClickListener(ResetPasswordDialog dialog, int actionId) {
        this.actionId = actionId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0:
                this.dialog.dismiss();
                break;
            case 1:
                // openEmailApp receives the dialog before dismiss() is called on it.
                AndroidUtilsKt.openEmailApp(this.dialog);
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
        }
    }
}
