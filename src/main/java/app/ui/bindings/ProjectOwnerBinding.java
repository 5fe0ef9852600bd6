/*
 * Binds a layout holding a UserView for the project owner and a label TextView, under a
 * ConstraintLayout root. bind() checks for the owner view first and the label second, and throws
 * naming the first one absent. The label is required but not stored. Every variant makes getRoot
 * return the same root layout.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import ru.cylara.R;
import ru.cylara.core.ui.views.UserView;
import androidx.viewbinding.ViewBinding;

public final class ProjectOwnerBinding implements ViewBinding {
    public final int variant;
    public final UserView projectOwner;
    public final ConstraintLayout rootLayout;

    public ProjectOwnerBinding(ConstraintLayout layout, UserView projectOwner, int variant) {
        this.variant = variant;
        this.rootLayout = layout;
        this.projectOwner = projectOwner;
    }

    /**
     * For example, if projectOwner is found but projectOwnerLabel is not, i becomes
     * R.id.projectOwnerLabel and the message carries that resource name. The one successful path
     * always uses variant 1.
     */
    public static ProjectOwnerBinding bind(View view) {
        int i;
        UserView projectOwner = (UserView) ViewBindings.findChildViewById(view, R.id.projectOwner);
        if (projectOwner != null) {
            if (((TextView) ViewBindings.findChildViewById(view, R.id.projectOwnerLabel)) != null) {
                return new ProjectOwnerBinding((ConstraintLayout) view, projectOwner, 1);
            }
            i = R.id.projectOwnerLabel;
        } else {
            i = R.id.projectOwner;
        }
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            default:
                return this.rootLayout;
        }
    }
}
