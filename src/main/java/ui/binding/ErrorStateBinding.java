/*
 * Holds error-state views for three layouts under one class; the variant is fixed by whichever
 * constructor runs. Only variant 0 has a checked factory: bind finds the close button,
 * description, image and title inside a ConstraintLayout, and throws naming the first absent view.
 * Because the fields are typed View, each layout stores different classes in them. getRoot then
 * picks the field and cast that fit the variant.
 */
package ui.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import ru.cylara.R;
import ru.cylara.core.ui.views.TaskStateView;
import app.tasks.ui.ViewFinder;

public final class ErrorStateBinding implements ViewBinding {
    // Layout variant; decides which field is the root in getRoot().
    public final int variant;
    public ErrorStateBinding(ConstraintLayout rootView,ImageView image,TextView description,TextView checkbox,MaterialButton button) {
        this.variant=0;
{this.rootView=rootView;this.button=button;this.description=description;this.image=image;this.checkbox= checkbox;
        }
    }
    @Override
    public final View getRoot() {
        // Variant 1 keeps its ConstraintLayout in button rather than rootView, so that is what it
        // returns. Variant 2 and any other value cast rootView to LinearLayout.
        switch(variant){
            case 0: return rootView;
            case 1: return(ConstraintLayout) button;
            default: return(LinearLayout) rootView;
        }
    }
    public static ErrorStateBinding bind(ConstraintLayout constraintLayout) {
        int id;
        // Lookups run in the order closeError, errorDescription, image, title. A null breaks out
        // with id still holding the missing one; for example, no title child leaves id at
        // R.id.title.
        missingId: {
          id = R.id.closeError;
          MaterialButton button = ViewFinder.findChildView(constraintLayout, id);
          if (button == null) {
            break missingId;
          }

          id = R.id.errorDescription;
          TextView description = ViewFinder.findChildView(constraintLayout, id);
          if (description == null) {
            break missingId;
          }

          id = R.id.image;
          ImageView image = ViewFinder.findChildView(constraintLayout, id);
          if (image == null) {
            break missingId;
          }

          id = R.id.title;
          // The title text view is stored in the checkbox field.
          TextView checkbox = ViewFinder.findChildView(constraintLayout, id);
          if (checkbox == null) {
            break missingId;
          }

          // Arguments follow constructor order, not lookup order, and the searched
          // ConstraintLayout itself becomes rootView.
          return new ErrorStateBinding(constraintLayout, image, description, checkbox, button);
        }
        String missingId = constraintLayout.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The ConstraintLayout is stored in button and the last View in rootView; getRoot relies on
     * this layout for variant 1.
     */
    public ErrorStateBinding(ConstraintLayout button,ImageView image,ImageSwitcher description,CheckedTextView checkbox,View rootView) { this.variant=1;
{this.button=button;this.image=image;this.description=description;this.checkbox=checkbox;this.rootView= rootView; }
    }
    public ErrorStateBinding(LinearLayout rootView,TextView description,LottieAnimationView button,FrameLayout checkbox,TaskStateView image) { this.variant=2;
{this.rootView=rootView;this.description=description;this.button=button;this.checkbox=checkbox;this.image= image; }
    }
public final View description;
public final View image;
public final View rootView;
public final View button;
public final View checkbox;
}
