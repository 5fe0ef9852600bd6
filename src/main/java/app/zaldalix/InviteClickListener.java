/*
 * Handles clicks in the invite-user dialog by navigating up with the dialog's navigation
 * controller; the kind is stored, but kind 0 and every other kind do the same thing.
 */
package app.zaldalix;

import android.view.View;

import app.ui.SharedHelpers;

import ru.cylara.ui.dialogs.InviteUserDialog;

public final class InviteClickListener implements View.OnClickListener {
    public final int kind;
    public final InviteUserDialog dialog;

    public InviteClickListener(InviteUserDialog inviteUserDialog, int i) {
        this.kind = i;
        this.dialog = inviteUserDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        InviteUserDialog inviteUserDialog = this.dialog;
        switch (i) {
            case 0:
                // The controller is looked up through SharedHelpers on each click rather than kept
                // in a field.
                SharedHelpers.findNavController(inviteUserDialog).navigateUp();
                return;
            default:
                SharedHelpers.findNavController(inviteUserDialog).navigateUp();
                return;
        }
    }
}
