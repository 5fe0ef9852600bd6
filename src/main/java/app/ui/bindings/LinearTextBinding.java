/*
 * Holds a LinearLayout root and a single TextView exactly as passed to the constructor; getRoot
 * returns that root, which is the view a host attaches.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView textView;

  public LinearTextBinding(LinearLayout rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
