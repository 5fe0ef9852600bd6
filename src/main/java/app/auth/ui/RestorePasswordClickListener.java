package app.auth.ui;

import android.view.View;

import ru.cylara.auth.impl.ui.dialogs.RestorePasswordDialog;

/**
 * Handles two RestorePasswordDialog buttons: caseId 0 passes the typed login to the sign-up route,
 * and any other value only calls e0(false, false) on the dialog.
 */
public final class RestorePasswordClickListener implements View.OnClickListener {
    public final int caseId;

    public final RestorePasswordDialog dialog;

    public RestorePasswordClickListener(RestorePasswordDialog restorePasswordDialog, int i) {
        this.caseId = i;
        this.dialog = restorePasswordDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseId = this.caseId;
        RestorePasswordDialog restorePasswordDialog = this.dialog;
        switch (caseId) {
            case 0: {
                gc.e_2<Object>[] properties = RestorePasswordDialog.bindingProperties;
                bc.k_2.f("this$0", restorePasswordDialog);
                c1.m_2 findNavController = bc.f_2.p(restorePasswordDialog);
                // The text is read at click time, so sign-up gets whatever the field holds now.
                String valueOf = String.valueOf(restorePasswordDialog.getBinding().loginInput.getText());
                findNavController.q(new RestorePasswordToSignUpAction(valueOf));
                restorePasswordDialog.e0(false, false);
                return;
            }
            default: {
                gc.e_2<Object>[] properties = RestorePasswordDialog.bindingProperties;
                bc.k_2.f("this$0", restorePasswordDialog);
                restorePasswordDialog.e0(false, false);
                return;
            }
        }
    }
}
