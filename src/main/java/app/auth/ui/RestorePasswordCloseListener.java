/*
 * Closes the restore password dialog on click. Id 0 only dismisses it, while any other id first
 * calls AndroidUtilsKt.openEmailApp with the dialog and then dismisses it.
 */
package app.auth.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.deeplink.AndroidUtilsKt;
import ru.cylara.auth.impl.ui.dialogs.RestorePasswordDialog;

/** Closes the restore password dialog, optionally opening the mail app first. */
public final class RestorePasswordCloseListener implements View.OnClickListener {
    public final int actionId;
    public final RestorePasswordDialog dialog;

    /**
     * actionId picks between the two behaviours: 0 for plain dismissal, anything else for opening
     * mail first.
     */
    public RestorePasswordCloseListener(RestorePasswordDialog restorePasswordDialog, int actionId) {
        this.actionId = actionId;
        this.dialog = restorePasswordDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RestorePasswordDialog restorePasswordDialog = this.dialog;
        switch (this.actionId) {
            case 0: {
                Intrinsics.checkNotNullParameter(restorePasswordDialog, "this$0");
                restorePasswordDialog.dismiss();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(restorePasswordDialog, "this$0");
                // Called before dismiss, while the dialog is still shown.
                AndroidUtilsKt.openEmailApp(restorePasswordDialog);
                restorePasswordDialog.dismiss();
                return;
            }
        }
    }
}
