/*
 * Pairs a LinearLayout root with one TextView; the constructor keeps both references as given, and
 * getRoot returns the root typed as a plain View.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearHeaderBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView textView;

  public LinearHeaderBinding(LinearLayout rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
