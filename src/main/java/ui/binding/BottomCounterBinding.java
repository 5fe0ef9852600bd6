/*
 * Holds a counter block: an image, an AppCompatTextView counter and a description, plus the root
 * they sit in. bind looks up each child in order and builds the binding only when all three exist.
 * The constructor stores what it is given without checks.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ru.cylara.R;
import app.tasks.ui.ViewFinder;

public final class BottomCounterBinding implements ViewBinding {
    public final View rootView;

    public final ImageView bottomImage;

    public final AppCompatTextView counter;

    public final TextView description;
    public BottomCounterBinding(View view,ImageView bottomImage,AppCompatTextView counter,TextView description) {
        this.rootView = view;
        {this.bottomImage=bottomImage;this.counter=counter;this.description= description; }
    }
    @Override
    public final View getRoot() {
        return rootView;
    }

    public static BottomCounterBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // Each null result breaks out of this labeled block to the throw below, and only a full
        // set of views reaches the return. For example, if bottomImage is found but counter is
        // not, id is still R.id.counter and the message carries that resource's full name.
        missingId: {
          id = R.id.bottomImage;
          ImageView bottomImage = ViewFinder.findChildView(rootView, id);
            if (bottomImage == null) {
                break missingId;
            }

                id = R.id.counter;
                AppCompatTextView counter = ViewFinder.findChildView(rootView, id);
                if (counter == null) {
                    break missingId;
                }

                    id = R.id.description;
                    TextView description = ViewFinder.findChildView(rootView, id);
                    if (description == null) {
                        break missingId;
                    }

          return new BottomCounterBinding(rootView, bottomImage, counter, description);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
