/*
 * Dismisses the restore password dialog on click. Id 0 and every other id run the same two steps:
 * a null check on the dialog, then dismiss.
 */
package app.auth.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ru.cylara.auth.impl.ui.dialogs.RestorePasswordDialog;

/** Dismisses the restore password dialog; both action ids do the same. */
public final class RestorePasswordDismissListener implements View.OnClickListener {
    public final int actionId;
    public final RestorePasswordDialog dialog;

    /**
     * Takes the same (dialog, id) arguments as RestorePasswordCloseListener, but here the id has
     * no effect.
     */
    public RestorePasswordDismissListener(RestorePasswordDialog restorePasswordDialog, int actionId) {
        this.actionId = actionId;
        this.dialog = restorePasswordDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RestorePasswordDialog restorePasswordDialog = this.dialog;
        switch (this.actionId) {
            case 0: {
                // Intrinsics.checkNotNullParameter throws if the dialog reference is null, so a
                // listener built with null fails on click.
                Intrinsics.checkNotNullParameter(restorePasswordDialog, "this$0");
                restorePasswordDialog.dismiss();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(restorePasswordDialog, "this$0");
                restorePasswordDialog.dismiss();
                return;
            }
        }
    }
}
