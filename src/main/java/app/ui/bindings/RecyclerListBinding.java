/*
 * Wraps a ConstraintLayout root around a RecyclerView, giving callers direct access to the list
 * without a lookup; getRoot returns the root unchanged.
 */
package app.ui.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public RecyclerListBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
