/*
 * Handles a tap on one of the crop screen's aspect-ratio buttons. A first tap applies that
 * button's ratio to the crop view. A tap on the button that is already selected swaps its width
 * and height first. Every tap then fits the image back into the crop bounds and moves the
 * selection to the tapped button.
 */
package app.crop;

import android.view.View;
import android.view.ViewGroup;

import com.yalantis.ucrop.view.GestureCropImageView;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;

import java.util.Iterator;

public final class AspectRatioClickListener implements View.OnClickListener {
    public final UCropActivity activity;

    public AspectRatioClickListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UCropActivity this$0 = this.activity;
        final GestureCropImageView cropImageView = this$0.mGestureCropImageView;
        // Each ratio button is a ViewGroup whose first child is the AspectRatioTextView that holds
        // the ratio values.
        final AspectRatioTextView textViewRatio = (AspectRatioTextView) ((ViewGroup) view).getChildAt(0);
        if (view.isSelected()) {
            // Clicking the already selected ratio flips its orientation
            if (textViewRatio.mAspectRatio != 0.0F) {
                float ratioY = textViewRatio.mAspectRatioX;
                textViewRatio.mAspectRatioX = textViewRatio.mAspectRatioY;
                textViewRatio.mAspectRatioY = ratioY;
                textViewRatio.mAspectRatio = textViewRatio.mAspectRatioX / textViewRatio.mAspectRatioY;
            }
            textViewRatio.setTitle();
        }
        // Reads mAspectRatio after any swap, so a repeat tap applies the flipped ratio.
        cropImageView.setTargetAspectRatio(textViewRatio.mAspectRatio);
        this$0.mGestureCropImageView.setImageToWrapCropBounds(true);
        // Selection changes only on a new choice; afterwards exactly the clicked view in mCropAspectRatioViews is
        // selected.
        if (!view.isSelected()) {
            Iterator it = this$0.mCropAspectRatioViews.iterator();
            while (it.hasNext()) {
                View viewTag = (ViewGroup) it.next();
                viewTag.setSelected(viewTag == view);
            }
        }
    }
}
