/*
 * Rotates the image by a fixed 90 degrees on each click, about the centre of the crop rectangle.
 * It reports the angle read back from the matrix to the transform listener, if one is set, and
 * then fits the image back into the crop bounds.
 */
package app.crop;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import com.yalantis.ucrop.view.TransformImageView;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

public final class Rotate90ClickListener implements View.OnClickListener {
    public final UCropActivity activity;

    public Rotate90ClickListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UCropActivity this$0 = this.activity;
        GestureCropImageView gestureCropImageView = this$0.mGestureCropImageView;
        // Clicks add up because each one rotates the matrix as it already stands. Four clicks turn
        // the image through 360 degrees.
        float angle = 90;
        RectF cropRect = gestureCropImageView.mCropRect;
        float centerX = cropRect.centerX();
        float centerY = cropRect.centerY();
        if (angle != 0.0F) {
            Matrix matrix = gestureCropImageView.mCurrentImageMatrix;
            matrix.postRotate(angle, centerX, centerY);
            gestureCropImageView.setImageMatrix(matrix);
            TransformImageView.TransformImageListener listener = gestureCropImageView.mTransformImageListener;
            if (listener != null) {
                // The listener gets the total angle computed from the updated matrix, not the
                // 90-degree step.
                float currentAngle = gestureCropImageView.getMatrixAngle(matrix);
                listener.onRotate(currentAngle);
            }
        }
        // Runs after the rotation so the fit uses the new matrix.
        this$0.mGestureCropImageView.setImageToWrapCropBounds(true);
    }
}
