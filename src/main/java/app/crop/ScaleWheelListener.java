/*
 * Turns scrolling of the scale wheel into zoom on the crop view. Starting a scroll cancels running
 * animations. Each scroll step changes the scale about the centre of the crop rectangle. Ending
 * the scroll fits the image back into the crop bounds. The size of each step grows with the scroll
 * distance f and with the span between the view's minimum and maximum scale.
 */
package app.crop;

import android.graphics.RectF;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public final class ScaleWheelListener implements HorizontalProgressWheelView.ScrollingListener {
    public final UCropActivity activity;

    public ScaleWheelListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override // com.yalantis.ucrop.view.widget.HorizontalProgressWheelView.ScrollingListener
    public final void onScrollEnd() {
        UCropActivity this$0 = this.activity;
        // Fits the image into the crop bounds only once the wheel stops, not after every step.
        this$0.mGestureCropImageView.setImageToWrapCropBounds(true);
    }

    @Override // com.yalantis.ucrop.view.widget.HorizontalProgressWheelView.ScrollingListener
    public final void onScroll(float f, float totalDistance) {
        UCropActivity this$0 = this.activity;
        // Positive scroll passes an absolute target scale to zoomInImage; zero or negative scroll passes a
        // ratio to postScale instead.
        if (f > 0.0F) {
            GestureCropImageView gestureCropImageView = this$0.mGestureCropImageView;
            float currentScale = gestureCropImageView.getCurrentScale();
            // The target is current + (max - min) / 15000 * f. For example, with min 1, max 10,
            // current 2 and f 300, the target is 2 + 0.0006 * 300 = 2.18.
            float scale = (this$0.mGestureCropImageView.getMaxScale() - this$0.mGestureCropImageView.getMinScale()) / 15000.0F * f + currentScale;
            RectF cropRect = gestureCropImageView.mCropRect;
            gestureCropImageView.zoomInImage(scale, cropRect.centerX(), cropRect.centerY());
            return;
        }
        GestureCropImageView gestureCropImageView2 = this$0.mGestureCropImageView;
        float currentScale = gestureCropImageView2.getCurrentScale();
        // Same formula; a negative f lowers the target. For example, f = -300 from 2 gives 1.82.
        float scale = (this$0.mGestureCropImageView.getMaxScale() - this$0.mGestureCropImageView.getMinScale()) / 15000.0F * f + currentScale;
        RectF cropRect = gestureCropImageView2.mCropRect;
        float centerX = cropRect.centerX();
        float centerY = cropRect.centerY();
        // Zoom out only while the target scale stays above the minimum
        if (scale >= gestureCropImageView2.getMinScale()) {
            // postScale takes a factor, so the target is divided by the current scale: 1.82 / 2 =
            // 0.91.
            gestureCropImageView2.postScale(scale / gestureCropImageView2.getCurrentScale(), centerX, centerY);
        }
    }

    @Override // com.yalantis.ucrop.view.widget.HorizontalProgressWheelView.ScrollingListener
    public final void onScrollStart() {
        this.activity.mGestureCropImageView.cancelAllAnimations();
    }
}
