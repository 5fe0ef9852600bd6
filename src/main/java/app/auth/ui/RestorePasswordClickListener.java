/*
 * Reacts to clicks inside a RestorePasswordDialog in one of two ways chosen by caseId. Case 0
 * navigates to sign-up carrying the login text the user typed, then closes the dialog. Any other
 * value only closes the dialog.
 */
package app.auth.ui;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import ru.cylara.auth.impl.ui.dialogs.RestorePasswordDialog;

public final class RestorePasswordClickListener implements View.OnClickListener {
    /**
     * Only 0 triggers navigation; 1, 2 or a negative value all just dismiss.
     */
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
                Intrinsics.checkNotNullParameter(restorePasswordDialog, "this$0");
                NavController findNavController = NavHostFragment.findNavController(restorePasswordDialog);
                // The text is read and turned into a String at click time, so if the field holds
                // "user1" the action is built with "user1".
                String valueOf = String.valueOf(RestorePasswordDialogNamesKt.getLoginInput(restorePasswordDialog).getText());
                findNavController.navigate(new RestorePasswordToSignUpAction(valueOf));
                // Dismissal comes after navigate, so if navigate throws, the dialog stays open.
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
