/*
 * Groups a CoordinatorLayout root with nested bindings for two app bars, a switchable content
 * area, a bottom bar and an empty-state block. Every member other than rootView is itself a
 * binding, so its views are reached through that binding's fields or its getRoot. The constructor
 * stores all six references without checks.
 */
package app.ui.bindings;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import ui.binding.AppBarBinding;
import ui.binding.EmptyStateBinding;
import ui.binding.StatusBinding;

public final class ScreenCoordinatorBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final AppBarBinding appBar;

  public final SwitchableBinding contentView;

  public final StatusBinding bottomBar;

  public final EmptyStateBinding emptyState;

  public final AppBarBinding secondaryAppBar;

  public ScreenCoordinatorBinding(CoordinatorLayout rootView, AppBarBinding appBar,
      SwitchableBinding contentView, StatusBinding bottomBar, EmptyStateBinding emptyState,
      AppBarBinding secondaryAppBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentView = contentView;
    this.bottomBar = bottomBar;
    this.emptyState = emptyState;
    this.secondaryAppBar = secondaryAppBar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
