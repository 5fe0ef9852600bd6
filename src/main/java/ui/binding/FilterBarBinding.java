/*
 * Holds a filter bar whose root is a ConstraintLayout, with title, divider, secondary and trailing
 * views. Two constructors fill the same fields from different view classes, and getRoot returns
 * container in every case.
 */
package ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FilterBarBinding implements ViewBinding {
    // Layout variant this binding was created for.
    public final int type;
    public FilterBarBinding(ConstraintLayout view,TextView panel,View primaryButton,View secondaryButton,TextView search,int type) {
        this.type=type;
{this.container=view;this.title=panel;this.divider=primaryButton;this.secondary=secondaryButton;this.trailing= search;
        }
    }
    @Override
    public final View getRoot() {
        switch(type){
            default: return container; } }
    /**
     * This form puts the LinearLayout in divider and the TextView in title, the reverse of how the
     * first constructor maps its panel and primaryButton. It always sets type 0.
     */
    public FilterBarBinding(ConstraintLayout view,LinearLayout panel,TextView primaryButton,View secondaryButton,HorizontalScrollView search) { this.type=0;
{this.container=view;this.divider=panel;this.title=primaryButton;this.secondary=secondaryButton;this.trailing= search; }
    }
    public final View secondary;
    public final View trailing;
public final View divider;
public final ConstraintLayout container;
public final TextView title;
}
