/*
 * Holds the views of a layout whose root is a ConstraintLayout containing one MaterialButton.
 * getRoot returns that root for the ViewBinding contract, and the holder only stores the
 * references passed in.
 */
package app.ui.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonBinding implements ViewBinding {
    public final MaterialButton actionButton;
    public final View rootView;

    public ButtonBinding(ConstraintLayout rootView, MaterialButton actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
