package app.auth.ui;

import android.view.View;

import ru.cylara.auth.impl.ui.dialogs.RestorePasswordDialog;

/** Dismisses the restore password dialog; both action ids do the same. */
public final class RestorePasswordDismissListener implements View.OnClickListener {
    /**
     * Both branches run the same code, so every id gives the same result.
     */
    public final int actionId;
    public final RestorePasswordDialog dialog;

    public RestorePasswordDismissListener(RestorePasswordDialog restorePasswordDialog, int actionId) {
        this.actionId = actionId;
        this.dialog = restorePasswordDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RestorePasswordDialog restorePasswordDialog = this.dialog;
        switch (this.actionId) {
            case 0: {
                gc.e_2<Object>[] properties = RestorePasswordDialog.$$delegatedProperties;
                bc.k_2.f("this$0", restorePasswordDialog);
                // e0(false, false) is the only effect, and no navigation happens.
                restorePasswordDialog.e0(false, false);
                return;
            }
            default: {
                gc.e_2<Object>[] properties = RestorePasswordDialog.$$delegatedProperties;
                bc.k_2.f("this$0", restorePasswordDialog);
                restorePasswordDialog.e0(false, false);
                return;
            }
        }
    }
}
