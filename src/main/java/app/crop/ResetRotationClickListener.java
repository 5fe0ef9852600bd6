/*
 * Resets the image's rotation when clicked. It rotates the current image matrix by the negative of
 * its present angle, about the centre of the crop rectangle. It then reports the resulting angle
 * to the transform listener, if one is set, and fits the image back into the crop bounds.
 */
package app.crop;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import com.yalantis.ucrop.view.TransformImageView;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

public final class ResetRotationClickListener implements View.OnClickListener {
    public final UCropActivity activity;

    public ResetRotationClickListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UCropActivity this$0 = this.activity;
        GestureCropImageView gestureCropImageView = this$0.mGestureCropImageView;
        // Negating the current angle cancels it. For example, an image at 30 degrees is turned by
        // -30 to reach 0.
        float angle = -gestureCropImageView.getCurrentAngle();
        RectF cropRect = gestureCropImageView.mCropRect;
        float centerX = cropRect.centerX();
        float centerY = cropRect.centerY();
        // An image already at zero skips the matrix update and the listener call, but it is still
        // fitted again below.
        if (angle != 0.0F) {
            Matrix matrix = gestureCropImageView.mCurrentImageMatrix;
            // The matrix is changed in place and then handed to setImageMatrix so the view shows
            // the result.
            matrix.postRotate(angle, centerX, centerY);
            gestureCropImageView.setImageMatrix(matrix);
            TransformImageView.TransformImageListener listener = gestureCropImageView.mTransformImageListener;
            if (listener != null) {
                float currentAngle = gestureCropImageView.getMatrixAngle(matrix);
                listener.onRotate(currentAngle);
            }
        }
        this$0.mGestureCropImageView.setImageToWrapCropBounds(true);
    }
}
