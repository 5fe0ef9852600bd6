/*
 * Pairs a ConstraintLayout root with one TextView; the constructor stores both as passed, and
 * getRoot returns the root typed as a plain View.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTextBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView textView;

  public ConstraintTextBinding(ConstraintLayout rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
