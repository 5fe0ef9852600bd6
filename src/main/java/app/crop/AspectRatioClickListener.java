package app.crop;

import android.view.View;
import android.view.ViewGroup;

import app.crop2.CropViewContract;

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
        final CropViewContract cropImageView = this$0.W;
        final AspectRatioTextView textViewRatio = (AspectRatioTextView) ((ViewGroup) view).getChildAt(0);
        if (view.isSelected()) {
            // Clicking the already selected ratio flips its orientation
            if (textViewRatio.u != 0.0F) {
                // Swapping w and x and recomputing u inverts the ratio, e.g. 16:9 (u≈1.78) becomes
                // 9:16 (u=0.5625); a zero u is left untouched.
                float ratioY = textViewRatio.w;
                textViewRatio.w = textViewRatio.x;
                textViewRatio.x = ratioY;
                textViewRatio.u = textViewRatio.w / textViewRatio.x;
            }
            textViewRatio.e();
        }
        // Runs both for a new choice and for a flip, so the view always gets the latest u.
        cropImageView.setTargetAspectRatio(textViewRatio.u);
        this$0.W.setImageToWrapCropBounds(true);
        // Selection changes only on a new choice; afterwards exactly the clicked view in e0 is
        // selected.
        if (!view.isSelected()) {
            Iterator it = this$0.e0.iterator();
            while (it.hasNext()) {
                View viewTag = (ViewGroup) it.next();
                viewTag.setSelected(viewTag == view);
            }
        }
    }
}
