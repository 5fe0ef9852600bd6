package app.ui.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import w1.a_2;

/**
 * getRoot returns exactly the layout passed to the constructor.
 */
public final class SimpleLayoutBinding implements a_2 {
    public final ConstraintLayout rootView;

    public SimpleLayoutBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
