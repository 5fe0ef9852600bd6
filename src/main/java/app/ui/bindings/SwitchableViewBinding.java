/*
 * Serves several layouts through one binding type; the variant number decides how getRoot casts
 * the stored root, and textView is kept for every variant.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SwitchableViewBinding implements ViewBinding {
  public final int variant;

  public final View rootView;

  public final TextView textView;

  public SwitchableViewBinding(View rootView, TextView textView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.textView = textView;
  }

  // Variant 0 has a LinearLayout root, every other variant a TextView root.
  @Override
  public final View getRoot() {
    int variant = this.variant;
    View rootView = this.rootView;
    // A root that does not fit its variant, such as a TextView passed with variant 0, fails here
    // with ClassCastException.
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      default:
        return (TextView) rootView;
    }
  }
}
