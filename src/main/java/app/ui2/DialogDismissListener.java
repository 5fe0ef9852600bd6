package app.ui2;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final ProgressDialog owner;

    public DialogDismissListener(ProgressDialog progressDialog) {
        this.owner = progressDialog;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        ProgressDialog progressDialog = this.owner;
        bc.k_2.f("this$0", progressDialog);
        progressDialog.onCancel.d();
    }
}
