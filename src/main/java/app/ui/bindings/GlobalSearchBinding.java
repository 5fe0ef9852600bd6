/*
 * Holds the start-search row's views as the constructor receives them and exposes the
 * ConstraintLayout root through getRoot.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The start-search row: a ConstraintLayout root with the search image and its prompt text.
 */
public final class GlobalSearchBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView searchImage;

  public final TextView searchText;

  public GlobalSearchBinding(ConstraintLayout rootView, ImageView searchImage, TextView searchText) {
    this.rootView = rootView;
    this.searchImage = searchImage;
    this.searchText = searchText;
  }

  /**
   * Returns the root passed to the constructor, typed as View for the ViewBinding contract.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
