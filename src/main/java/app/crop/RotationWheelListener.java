package app.crop;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.yalantis.ucrop.view.TransformImageView;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

/**
 * Turns wheel scrolling into image rotation pivoting on the centre of the crop rectangle mCropRect.
 */
public final class RotationWheelListener implements HorizontalProgressWheelView.ScrollingListener {
    public final UCropActivity activity;

    public RotationWheelListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override // com.yalantis.ucrop.view.widget.HorizontalProgressWheelView.ScrollingListener
    public final void onScrollEnd() {
        UCropActivity this$0 = this.activity;
        this$0.mGestureCropImageView.setImageToWrapCropBounds(true);
    }

    @Override // com.yalantis.ucrop.view.widget.HorizontalProgressWheelView.ScrollingListener
    public final void onScroll(float f, float totalDistance) {
        GestureCropImageView gestureCropImageView = this.activity.mGestureCropImageView;
        // Wheel scroll distance converted to a rotation angle
        float angle = f / 42.0F;
        RectF cropRect = gestureCropImageView.mCropRect;
        float centerX = cropRect.centerX();
        float centerY = cropRect.centerY();
        // A scroll of 84 yields 2 degrees; zero movement skips both the matrix update and the
        // listener call.
        if (angle != 0.0F) {
            // The matrix mCurrentImageMatrix is modified in place, then passed to setImageMatrix so the view shows
            // the new rotation.
            Matrix matrix = gestureCropImageView.mCurrentImageMatrix;
            matrix.postRotate(angle, centerX, centerY);
            gestureCropImageView.setImageMatrix(matrix);
            TransformImageView.TransformImageListener listener = gestureCropImageView.mTransformImageListener;
            // The listener, if set, receives the value getMatrixAngle computes from the updated matrix, not the
            // delta.
            if (listener != null) {
                float currentAngle = gestureCropImageView.getMatrixAngle(matrix);
                listener.onRotate(currentAngle);
            }
        }
    }

    @Override // com.yalantis.ucrop.view.widget.HorizontalProgressWheelView.ScrollingListener
    public final void onScrollStart() {
        this.activity.mGestureCropImageView.cancelAllAnimations();
    }
}
