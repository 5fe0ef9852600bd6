/*
 * Serves several small layouts through one class, with variant telling getRoot which type the
 * container must be cast to. The view fields are loosely typed (ViewGroup, View, Object), so the
 * constructor chosen decides what label, trailing and indicator hold. bind() looks up the label
 * and radio button in an already built view and creates variant 3.
 */
package app.ui.bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBindings;
import ru.cylara.R;
import androidx.viewbinding.ViewBinding;

public final class MultiLayoutBinding implements ViewBinding {
    public final ViewGroup container;
    /**
     * Typed Object so this one field can hold a radio button, a SwitchMaterial, a TextView or
     * another view, depending on the constructor. Callers must cast it back.
     */
    public final Object indicator;
    public final View label;
    public final View trailing;
    public final int variant;

    public MultiLayoutBinding(ViewGroup container, ViewGroup trailing, Object indicator, TextView label, int variant) {
        this.variant = variant;
        this.container = container;
        this.trailing = trailing;
        this.indicator = indicator;
        this.label = label;
    }

    /**
     * This call resolves to the (ViewGroup, ViewGroup, Object, TextView, int) constructor. That
     * puts the radio button in indicator and the root layout in trailing.
     */
    public static MultiLayoutBinding bind(View view) {
        // i tracks the ID being checked so the exception names the first missing view. For
        // example, if the label is found but the radio button is not, i is R.id.radioButton when
        // the message is built.
        int i = R.id.label;
        TextView label = (TextView) ViewBindings.findChildViewById(view, R.id.label);
        if (label != null) {
            i = R.id.radioButton;
            MaterialRadioButton radioButton = (MaterialRadioButton) ViewBindings.findChildViewById(view, R.id.radioButton);
            if (radioButton != null) {
                // The bound view itself must be a ConstraintLayout; any other root type throws
                // ClassCastException here.
                ConstraintLayout layout = (ConstraintLayout) view;
                return new MultiLayoutBinding(layout, layout, radioButton, label, 3);
            }
        }
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Casts container to LinearLayout for every variant; a container of another type throws
     * ClassCastException.
     */
    public final LinearLayout getLinearLayoutRoot() {
        switch (this.variant) {
            case 5:
                return (LinearLayout) this.container;
            default:
                return (LinearLayout) this.container;
        }
    }

    public final ConstraintLayout getConstraintLayoutRoot() {
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.container;
            case 1:
                return (ConstraintLayout) this.container;
            case 3:
                return (ConstraintLayout) this.container;
            default:
                return (ConstraintLayout) this.container;
        }
    }

    @Override
    public final View getRoot() {
        // The cast is picked by variant. Variants 0, 1, 3 and any unlisted value such as 7 use
        // ConstraintLayout; 2 uses FrameLayout, 4 uses AppBarLayout, and 5 and 6 use LinearLayout.
        // The variant must match the container's real type, or the cast throws.
        switch (this.variant) {
            case 0:
                return getConstraintLayoutRoot();
            case 1:
                return getConstraintLayoutRoot();
            case 2:
                return (FrameLayout) this.container;
            case 3:
                return getConstraintLayoutRoot();
            case 4:
                return (AppBarLayout) this.container;
            case 5:
                return getLinearLayoutRoot();
            case 6:
                return getLinearLayoutRoot();
            default:
                return getConstraintLayoutRoot();
        }
    }

    /**
     * Argument order differs from the first constructor: label comes before trailing here. The
     * overload picked by the argument types therefore decides which view lands in which field.
     */
    public MultiLayoutBinding(ViewGroup container, TextView label, TextView trailing, View indicator, int variant) {
        this.variant = variant;
        this.container = container;
        this.label = label;
        this.trailing = trailing;
        this.indicator = indicator;
    }

    public MultiLayoutBinding(ConstraintLayout container, TextView label, TextView indicator, RecyclerView trailing) {
        this.variant = 1;
        this.container = container;
        this.label = label;
        this.indicator = indicator;
        this.trailing = trailing;
    }

    public MultiLayoutBinding(ConstraintLayout container, ProgressBar trailing, TextView label, SwitchMaterial indicator) {
        this.variant = 7;
        this.container = container;
        this.trailing = trailing;
        this.label = label;
        this.indicator = indicator;
    }
}
