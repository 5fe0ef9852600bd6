package app.crop;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import app.crop2.CropImageBase;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.UCropActivity$a;
import com.yalantis.ucrop.view.GestureCropImageView;

public final class Rotate90ClickListener implements View.OnClickListener {
    public final UCropActivity activity;

    public Rotate90ClickListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UCropActivity this$0 = this.activity;
        GestureCropImageView gestureCropImageView = this$0.W;
        // Fixed quarter turn per click; turns add up on the matrix, so four clicks return to the
        // start.
        float angle = 90;
        RectF cropRect = gestureCropImageView.F;
        float centerX = cropRect.centerX();
        float centerY = cropRect.centerY();
        if (angle != 0.0F) {
            // Pivoting on the crop centre keeps the crop area in place while the image turns.
            Matrix matrix = gestureCropImageView.r;
            matrix.postRotate(angle, centerX, centerY);
            gestureCropImageView.setImageMatrix(matrix);
            CropImageBase.TransformListener listener = gestureCropImageView.u;
            if (listener != null) {
                float currentAngle = gestureCropImageView.c(matrix);
                ((UCropActivity$a) listener).a(currentAngle);
            }
        }
        // Re-wraps the image to the crop bounds after every turn.
        this$0.W.setImageToWrapCropBounds(true);
    }
}
