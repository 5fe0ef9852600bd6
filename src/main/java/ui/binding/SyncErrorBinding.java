/*
 * Binds a sync error panel with an error name, a last-sync-time text and a refresh MaterialButton.
 * bind checks that all three exist, in that order, before building the binding, and otherwise
 * throws naming the first one missing.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.cylara.R;
import app.tasks.ui.ViewFinder;

public final class SyncErrorBinding implements ViewBinding {
    public final View rootView;

    public final TextView errorName;

    public final TextView lastSyncTime;

    public final MaterialButton refreshButton;
    public SyncErrorBinding(View view,TextView errorName,TextView lastSyncTime,MaterialButton refreshButton) {
        this.rootView = view;
        {this.errorName=errorName;this.lastSyncTime=lastSyncTime;this.refreshButton= refreshButton; }
    }
    @Override
    public final View getRoot() {
        return rootView;
    }

    public static SyncErrorBinding bind(View rootView) {
        int id;
        // A null lookup breaks out with id still set to that child. For example, if lastSyncTime
        // is absent, refreshButton is never looked up and the message names lastSyncTime.
        missingId: {
          id = R.id.errorName;
          TextView errorName = ViewFinder.findChildView(rootView, id);
            if (errorName == null) {
                break missingId;
            }

                id = R.id.lastSyncTime;
                TextView lastSyncTime = ViewFinder.findChildView(rootView, id);
                if (lastSyncTime == null) {
                    break missingId;
                }

                    id = R.id.refreshButton;
                    MaterialButton refreshButton = ViewFinder.findChildView(rootView, id);
                    if (refreshButton == null) {
                        break missingId;
                    }

          return new SyncErrorBinding(rootView, errorName, lastSyncTime, refreshButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
