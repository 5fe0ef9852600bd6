package app.crop;

import android.graphics.Matrix;
import android.graphics.RectF;

import app.crop2.CropImageBase;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.UCropActivity$a;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

/**
 * Turns wheel scrolling into image rotation pivoting on the centre of the crop rectangle F.
 */
public final class RotationWheelListener implements HorizontalProgressWheelView.a_2 {
    public final UCropActivity activity;

    public RotationWheelListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override // com.yalantis.ucrop.view.widget.HorizontalProgressWheelView.a_2
    public final void a() {
        UCropActivity this$0 = this.activity;
        this$0.W.setImageToWrapCropBounds(true);
    }

    @Override // com.yalantis.ucrop.view.widget.HorizontalProgressWheelView.a_2
    public final void b(float f) {
        GestureCropImageView gestureCropImageView = this.activity.W;
        // Wheel scroll distance converted to a rotation angle
        float angle = f / 42.0F;
        RectF cropRect = gestureCropImageView.F;
        float centerX = cropRect.centerX();
        float centerY = cropRect.centerY();
        // A scroll of 84 yields 2 degrees; zero movement skips both the matrix update and the
        // listener call.
        if (angle != 0.0F) {
            // The matrix r is modified in place, then passed to setImageMatrix so the view shows
            // the new rotation.
            Matrix matrix = gestureCropImageView.r;
            matrix.postRotate(angle, centerX, centerY);
            gestureCropImageView.setImageMatrix(matrix);
            CropImageBase.TransformListener listener = gestureCropImageView.u;
            // The listener, if set, receives the value c computes from the updated matrix, not the
            // delta.
            if (listener != null) {
                float currentAngle = gestureCropImageView.c(matrix);
                ((UCropActivity$a) listener).a(currentAngle);
            }
        }
    }

    @Override // com.yalantis.ucrop.view.widget.HorizontalProgressWheelView.a_2
    public final void c() {
        this.activity.W.i();
    }
}
