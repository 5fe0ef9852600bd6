/*
 * Holds a ConstraintLayout root, a DrawerLayout, a content ConstraintLayout and a nested
 * HomeBinding for the toolbar section. getRoot returns the outer ConstraintLayout, not the
 * DrawerLayout, so code that needs the drawer must use the drawerLayout field.
 */
package app.ui.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.viewbinding.ViewBinding;

public final class DrawerLayoutBinding implements ViewBinding {
    public final ConstraintLayout contentLayout;
    public final DrawerLayout drawerLayout;
    public final ConstraintLayout rootView;
    public final HomeBinding toolbarSection;

    public DrawerLayoutBinding(ConstraintLayout rootView, DrawerLayout drawerLayout, HomeBinding toolbarSection, ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.toolbarSection = toolbarSection;
        this.contentLayout = contentLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
