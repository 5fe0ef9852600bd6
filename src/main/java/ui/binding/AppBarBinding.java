/*
 * Wraps an app bar or search toolbar layout as a ViewBinding. The root view is kept in container,
 * and two further objects are kept in root and toolbarContainer. Each type value requires
 * container to be the class getRoot casts it to, or a ClassCastException follows. bindToolbar is
 * the checked factory: it builds a type 0 binding only when the toolbar child is found.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import ru.cylara.R;
import app.tasks.ui.ViewFinder;

public final class AppBarBinding implements ViewBinding {
    // Layout variant; decides the concrete root type in getRoot().
    public final int type;
    /** The search toolbar's search icon (set by SearchToolbarView). */
    public View searchButton;
    /**
     * The View casts run at construction, so a panel or primaryButton that is not a View fails
     * here with ClassCastException. clearButton and deleteSearchQuery end up as the same object.
     */
    public AppBarBinding(View view,Object panel,Object primaryButton,int type) {
        this.type=type;
{this.container=view;this.root=panel;this.toolbarContainer= primaryButton;
        }
        // The search toolbar's variant (1) stores its clear button as panel and its field as
        // primaryButton.
        this.deleteSearchQuery = (View) panel;
        this.clearButton = this.deleteSearchQuery;
        this.searchQuery = (View) primaryButton;
    }
    @Override
    public final View getRoot() {
        switch(type){
            case 0: return(AppBarLayout)container;
            case 1: return container;
            case 2: return(LinearLayout) container;
            case 3: return(LinearLayout) container;
            case 4: return getContainer();
            case 5: return getContainer();
            case 6: return getContainer();
            default: return(FrameLayout) container; } }
    /**
     * Every branch casts to ConstraintLayout, so whatever the type, calling this needs container
     * to be a ConstraintLayout.
     */
    public final ConstraintLayout getContainer() {
        switch(type ){
            case 4: return(ConstraintLayout)container;
            case 5: return(ConstraintLayout) container;
            default: return(ConstraintLayout) container; } }
    public static AppBarBinding bindToolbar(View view) {
        // The cast runs before the lookup, so a view that is not an AppBarLayout fails with
        // ClassCastException before the toolbar is checked.
        AppBarLayout appBar = (AppBarLayout) view;
        MaterialToolbar toolbarContainer = ViewFinder.findChildView(view, R.id.toolbar);
        if (toolbarContainer == null) {
            String name = view.getResources().getResourceName(R.id.toolbar);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // The app bar is passed as both view and panel, so container and root are the same object,
        // and type 0 makes getRoot return it as an AppBarLayout.
        return new AppBarBinding(appBar, appBar, toolbarContainer, 0);
    }

public final View container;
public final Object toolbarContainer;
public final Object root;
    public final View deleteSearchQuery;
    public final View clearButton;
    public final View searchQuery;
}
