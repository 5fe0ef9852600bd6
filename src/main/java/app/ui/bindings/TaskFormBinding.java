/*
 * Holds the views of a task form rooted in a CoordinatorLayout: a nested toolbar binding, a title
 * input, and two text views with a divider between them, all stored as passed. dividerView is
 * typed as a bare View, so only View methods are available on it without a cast.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import ui.binding.ToolbarBinding;

public final class TaskFormBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final ToolbarBinding formHeader;

  public final TextInputEditText titleInput;

  public final TextView primaryText;

  public final View dividerView;

  public final TextView secondaryText;

  public TaskFormBinding(CoordinatorLayout rootView, ToolbarBinding formHeader,
      TextInputEditText titleInput, TextView primaryText, View dividerView,
      TextView secondaryText) {
    this.rootView = rootView;
    this.formHeader = formHeader;
    this.titleInput = titleInput;
    this.primaryText = primaryText;
    this.dividerView = dividerView;
    this.secondaryText = secondaryText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
