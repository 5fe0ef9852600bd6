package app.ui.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.tasks.ui.h0_2;
import ru.cylara.R;
import ru.cylara.core.ui.views.UserView;
import w1.a_2;

/**
 * bind always produces variant 1, and getRoot ignores the variant.
 */
public final class ProjectOwnerBinding implements a_2 {
    public final int variant;
    public final UserView projectOwner;
    public final ConstraintLayout rootLayout;

    public ProjectOwnerBinding(ConstraintLayout layout, UserView projectOwner, int variant) {
        this.variant = variant;
        this.rootLayout = layout;
        this.projectOwner = projectOwner;
    }

    /**
     * Both ids must resolve to non-null views. projectOwner is checked first, and the label is
     * checked only when the owner view is present.
     */
    public static ProjectOwnerBinding bind(View view) {
        int i;
        UserView projectOwner = (UserView) h0_2.n(view, R.ViewId.projectOwner);
        if (projectOwner != null) {
            // The label is only required to exist. It is not stored in the binding.
            if (((TextView) h0_2.n(view, R.ViewId.projectOwnerLabel)) != null) {
                return new ProjectOwnerBinding((ConstraintLayout) view, projectOwner, 1);
            }
            i = R.ViewId.projectOwnerLabel;
        } else {
            i = R.ViewId.projectOwner;
        }
        // The exception names whichever id was found null first.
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
