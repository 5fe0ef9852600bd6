package app.ui.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import w1.a_2;

/**
 * getRoot returns exactly the layout passed to the constructor.
 */
public final class RootOnlyBinding implements a_2 {
    public final ConstraintLayout rootView;

    public RootOnlyBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
