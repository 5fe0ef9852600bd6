/*
 * Holds a dialog's views for two layouts under one class. Variant 0 has an image icon and two
 * MaterialButtons. Variant 1 has a CardView as its primary action and plain Buttons for the
 * secondary action and the icon. Each constructor fixes the variant, and getRoot returns rootView
 * for both.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class DialogButtonsBinding implements ViewBinding {
    // Layout variant this binding was created for.
    public final int variant;
    /**
     * MaterialButtons fit the Button and View fields because MaterialButton is a Button subclass.
     */
    public DialogButtonsBinding(ImageView icon,TextView title,TextView subtitle,ConstraintLayout rootView,ConstraintLayout content,MaterialButton primaryButton,MaterialButton secondaryButton) {
        this.variant=0;
{this.rootView=rootView;this.primaryButton=primaryButton;this.secondaryButton=secondaryButton;this.title=title;this.content=content;this.icon=icon;this.subtitle=subtitle;
        }
    }
    @Override
    public final View getRoot() {
        switch(variant){
            default: return rootView; } }
    /**
     * Here the CardView lands in primaryButton and a Button lands in icon, which is why both
     * fields are typed as View.
     */
    public DialogButtonsBinding(ConstraintLayout rootView,CardView primaryButton,TextView title,TextView subtitle,ConstraintLayout content,Button secondaryButton,Button icon) {
        this.variant=1;
{this.rootView=rootView;this.primaryButton=primaryButton;this.title=title;this.subtitle=subtitle;this.content=content;this.secondaryButton=secondaryButton;this.icon=icon;
        }
    }
public final TextView title;
public final TextView subtitle;
    public final View icon;
public final ConstraintLayout content;
    public final ConstraintLayout rootView;
public final View primaryButton;
public final Button secondaryButton;
}
