/*
 * Holds a root ViewGroup plus one content view, with variant choosing the type that getRoot casts
 * the root to.
 */
package app.ui.bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.cylara.core.ui.views.ZeroDataView;
import androidx.viewbinding.ViewBinding;

public final class SwitchableBinding implements ViewBinding {
    public final int variant;
    public final ViewGroup rootView;
    public final View contentView;

    public SwitchableBinding(int variant, View contentView, ViewGroup rootView) {
        this.variant = variant;
        this.rootView = rootView;
        this.contentView = contentView;
    }

    @Override
    public final View getRoot() {
        // Variant 0 means ConstraintLayout, 1 means ZeroDataView, and anything else means
        // LinearLayout. A root of any other type for the chosen variant throws ClassCastException.
        // contentView plays no part here.
        switch (this.variant) {
            case 0: {
                return (ConstraintLayout) this.rootView;
            }
            case 1: {
                return (ZeroDataView) this.rootView;
            }
            default:
                return (LinearLayout) this.rootView;
        }
    }
}
