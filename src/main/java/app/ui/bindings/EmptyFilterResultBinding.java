/*
 * Wraps a ConstraintLayout that shows an empty filter result with a reset-filter TextView. An
 * instance comes either from bind, which checks the expected children under a given root, or from
 * the constructor, which stores what it is handed.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.tasks.ui.ViewFinder;
import ru.cylara.R;
import ru.cylara.core.ui.views.ZeroDataView;

public final class EmptyFilterResultBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView resetFilterText;

  public EmptyFilterResultBinding(ConstraintLayout rootView, TextView resetFilterText) {
    this.rootView = rootView;
    this.resetFilterText = resetFilterText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  // Looks up every required child view; throws naming the first one that is missing.
  public static EmptyFilterResultBinding bind(View rootView) {
    int id;
    // Each check stores its id first, so a break leaves id on the view that failed; the
    // ZeroDataView under imageItem must exist but is not kept, and the cast below throws
    // ClassCastException if the root is not a ConstraintLayout.
    missingId: {
      id = R.id.imageItem;
      ZeroDataView imageItem = (ZeroDataView) ViewFinder.find(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.resetFilterText;
      TextView resetFilterText = (TextView) ViewFinder.find(rootView, id);
      if (resetFilterText == null) {
        break missingId;
      }

      return new EmptyFilterResultBinding((ConstraintLayout) rootView, resetFilterText);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
