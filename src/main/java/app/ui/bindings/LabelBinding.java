/*
 * Holds a ConstraintLayout root and the single TextView label inside it. getRoot returns the root,
 * and the holder only keeps the two references it is given.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class LabelBinding implements ViewBinding {
    public final TextView label;
    public final ConstraintLayout rootView;

    public LabelBinding(ConstraintLayout rootView, TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
