/*
 * Binds a ConstraintLayout root together with an archived panel view. The root is kept in
 * primaryButton and is what getRoot returns.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintBinding implements ViewBinding {
    // Layout variant this binding was created for.
    public final int type;
    public ConstraintBinding(ConstraintLayout view,View panel,TextView primaryButton,View secondaryButton,int type) {
        this.type=type;
{this.primaryButton=view;this.archivedPanel=secondaryButton; }
    }
    @Override
    public final View getRoot() {
        // The switch has only a default branch, so every type value gives the same result.
        switch(type ){
            default: return primaryButton; } }
            public final View archivedPanel;
    public final ConstraintLayout primaryButton;
}
