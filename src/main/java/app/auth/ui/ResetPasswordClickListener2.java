/*
 * Handles the two buttons of the reset password dialog. Id 0 only closes it; any other id
 * navigates to sign up with the dialog's email and then closes it. Both branches share the one
 * dialog reference, which needs its arguments and a navigation host at click time.
 */
package app.auth.ui;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import ru.cylara.auth.impl.ui.dialogs.ResetPasswordDialog;
import ru.cylara.auth.impl.ui.dialogs.ResetPasswordDialogArgs;

/** Button handlers of the reset password dialog; the action id selects the handler. */
public final class ResetPasswordClickListener2 implements View.OnClickListener {
    public final int actionId;
    public final ResetPasswordDialog dialog;

    /**
     * Id 0 selects plain dismissal and any other value selects the sign-up route.
     */
    public ResetPasswordClickListener2(ResetPasswordDialog resetPasswordDialog, int actionId) {
        this.actionId = actionId;
        this.dialog = resetPasswordDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ResetPasswordDialog resetPasswordDialog = this.dialog;
        switch (this.actionId) {
            case 0: {
                Intrinsics.checkNotNullParameter(resetPasswordDialog, "this$0");
                resetPasswordDialog.dismiss();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(resetPasswordDialog, "this$0");
                NavController navController = NavHostFragment.findNavController(resetPasswordDialog);
                // The email comes from the arguments the dialog was opened with, and
                // requireArguments throws if the dialog has none.
                String email = ResetPasswordDialogArgs.fromBundle(resetPasswordDialog.requireArguments()).getEmail();
                Intrinsics.checkNotNullParameter(email, "email");
                // Navigation is issued first, and the dialog is dismissed after it.
                navController.navigate(new ResetPasswordToSignUpAction(email));
                resetPasswordDialog.dismiss();
                return;
            }
        }
    }
}
