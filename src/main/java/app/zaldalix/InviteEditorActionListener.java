/*
 * Handles editor actions for the invite-user dialog's text field, calling hideContent when the
 * send action fires.
 */
package app.zaldalix;

import android.view.KeyEvent;
import android.widget.TextView;

import ru.cylara.ui.dialogs.InviteUserDialog;

public final class InviteEditorActionListener implements TextView.OnEditorActionListener {
    public final InviteUserDialog dialog;

    public InviteEditorActionListener(InviteUserDialog inviteUserDialog) {
        this.dialog = inviteUserDialog;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        InviteUserDialog inviteUserDialog = this.dialog;
        // 4 is the IME "send" action.
        if (i != 4) {
            // Returning false leaves other actions to the text view's default handling, while
            // returning true below marks the send action as consumed.
            return false;
        }
        inviteUserDialog.hideContent();
        return true;
    }
}
