/*
 * Bridges a dialog's dismissal to the onCancel function held by its ProgressDialog owner.
 */
package app.ui2;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final ProgressDialog owner;

    public DialogDismissListener(ProgressDialog progressDialog) {
        this.owner = progressDialog;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        ProgressDialog progressDialog = this.owner;
        Intrinsics.checkNotNullParameter(progressDialog, "this$0");
        // Runs on every dismissal of the dialog this listener is attached to, not only on cancel,
        // so onCancel fires for programmatic dismiss too.
        progressDialog.onCancel.invoke();
    }
}
