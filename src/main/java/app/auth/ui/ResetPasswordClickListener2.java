package app.auth.ui;

import android.view.View;

import ru.cylara.auth.impl.ui.dialogs.ResetPasswordDialog;

/** Button handlers of the reset password dialog; the action id selects the handler. */
public final class ResetPasswordClickListener2 implements View.OnClickListener {
    /**
     * Id 0 only calls e0(false, false). Any other id first navigates with a ResetPasswordRequest
     * and then makes the same call.
     */
    public final int actionId;
    public final ResetPasswordDialog dialog;

    public ResetPasswordClickListener2(ResetPasswordDialog resetPasswordDialog, int actionId) {
        this.actionId = actionId;
        this.dialog = resetPasswordDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ResetPasswordDialog resetPasswordDialog = this.dialog;
        switch (this.actionId) {
            case 0: {
                gc.e_2<Object>[] properties = ResetPasswordDialog.$$delegatedProperties;
                bc.k_2.f("this$0", resetPasswordDialog);
                resetPasswordDialog.e0(false, false);
                return;
            }
            default: {
                gc.e_2<Object>[] properties = ResetPasswordDialog.$$delegatedProperties;
                bc.k_2.f("this$0", resetPasswordDialog);
                c1.m_2 navController = bc.f_2.p(resetPasswordDialog);
                // The email is read from the dialog's args at click time, not when the listener is
                // built.
                String email = ((ChangeColumnOrderViewModel) resetPasswordDialog.args.getValue()).email;
                bc.k_2.f("email", email);
                // Navigation is issued before e0 runs on the dialog.
                navController.q(new ResetPasswordRequest(email));
                resetPasswordDialog.e0(false, false);
                return;
            }
        }
    }
}
