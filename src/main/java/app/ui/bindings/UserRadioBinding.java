/*
 * Holds a LinearLayout row with an inner content layout, a UserView and a RadioButton, plus an int
 * variant supplied by the caller. The constructor only stores the values it receives.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;

import ru.cylara.core.ui.views.UserView;

public final class UserRadioBinding implements ViewBinding {
  // Selects which layout this binding was created for
  public final int variant;

  public final LinearLayout rootView;

  public final LinearLayout contentLayout;

  public final UserView userView;

  public final RadioButton selectButton;

  public UserRadioBinding(LinearLayout rootView, LinearLayout contentLayout,
      UserView userView, RadioButton selectButton, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.userView = userView;
    this.selectButton = selectButton;
  }

  @Override
  public final View getRoot() {
    // The switch has only a default branch, so every variant value, including zero and negatives,
    // returns rootView.
    switch (variant) {
      default:
        return rootView;
    }
  }
}
