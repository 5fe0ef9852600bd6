/*
 * Holds an empty-state layout whose root view is stored in image, with a title view alongside.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import ru.cylara.core.ui.views.ZeroDataView;

public final class EmptyStateBinding implements ViewBinding {
    // Layout variant; decides the concrete root type returned by getRoot().
    public final int variant;
    public EmptyStateBinding(View imageView,View titleView,int variant) { this.variant=variant;
{this.image=imageView;this.title=titleView; }
    }
    @Override
    public final View getRoot() {
        // Casts image to the root class for the variant: 0 expects a LottieAnimationView, 1 a
        // ZeroDataView and 3 a TextView. Variant 2 or any other value expects a LinearLayout, and
        // a mismatch throws ClassCastException.
        switch(variant){
            case 0: return(LottieAnimationView)image;
            case 1: return(ZeroDataView)image;
            case 2: return(LinearLayout)image;
            case 3: return(TextView)image;
            default: return(LinearLayout) image;
        }
    }
    public final View title;
    public final View image;
}
