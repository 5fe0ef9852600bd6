/*
 * Binds an AppBarLayout and its MaterialToolbar. bindDefault and bindAlternate run the same lookup
 * and differ only in the variant they record, 0 or 1. getRoot returns the app bar whichever
 * variant is set.
 */
package ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import ru.cylara.R;
import app.tasks.ui.ViewFinder;

public final class ToolbarBinding implements ViewBinding {
    // Layout variant this binding was created for.
    public final int variant;
    public ToolbarBinding(AppBarLayout view,MaterialToolbar panel,int variant) { this.variant=variant;
{this.root=view;this.toolbarContainer=panel; }
    }
    @Override
    public final View getRoot() {
        switch(variant){
            default: return root; } }
public static ToolbarBinding bindDefault(View view) {
        // The cast runs before the lookup, so a view that is not an AppBarLayout fails with
        // ClassCastException before the toolbar is checked.
        AppBarLayout appBar = (AppBarLayout) view;
        int id;
        // With a toolbar child the block returns directly; without one, the break leads to a
        // NullPointerException naming R.id.toolbar.
        missingId: {
          id = R.id.toolbar;
          MaterialToolbar toolbar_default = ViewFinder.findChildView(view, id);
            if (toolbar_default == null) {
                break missingId;
            }
            return new ToolbarBinding(appBar, toolbar_default, 0);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
public static ToolbarBinding bindAlternate(View view) {
        // Same checks and casts as bindDefault; only the recorded variant differs.
        AppBarLayout appBar = (AppBarLayout) view;
        int id;
        missingId: {
          id = R.id.toolbar;
          MaterialToolbar toolbar = ViewFinder.findChildView(view, id);
            if (toolbar == null) {
                break missingId;
            }
            return new ToolbarBinding(appBar, toolbar, 1);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
public final AppBarLayout root;
    public final MaterialToolbar toolbarContainer;
}
