/*
 * Connects a DialogInterface dismissal to the callback held by an EmailConfirmedDialog, which
 * supplies the handler each time it fires.
 */
package app.auth.ui;

import android.content.DialogInterface;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener {
    public final EmailConfirmedDialog state;

    public DismissCallbackListener(EmailConfirmedDialog state) {
        this.state = state;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Every dismissal, whatever its cause, triggers state's onDismiss.
        this.state.getOnDismiss().invoke();
    }
}
