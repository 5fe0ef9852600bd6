// Stand-in for uCrop's TransformImageView (the library is not served here): an ImageView drawn
// through one matrix that it can scale and rotate, telling its listener.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TransformImageView extends ImageView {

    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    public final Matrix mCurrentImageMatrix = new Matrix();
    public TransformImageListener mTransformImageListener;
    private final float[] mValues = new float[9];

    public TransformImageView(Context context) { this(context, null); }

    public TransformImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener listener) { mTransformImageListener = listener; }

    @Override
    public void setImageMatrix(Matrix matrix) {
        super.setImageMatrix(matrix);
        if (matrix != mCurrentImageMatrix) mCurrentImageMatrix.set(matrix);
    }

    public float getMatrixScale(Matrix matrix) {
        matrix.getValues(mValues);
        return (float) Math.hypot(mValues[Matrix.MSCALE_X], mValues[Matrix.MSKEW_Y]);
    }

    public float getMatrixAngle(Matrix matrix) {
        matrix.getValues(mValues);
        return (float) -(Math.atan2(mValues[Matrix.MSKEW_X], mValues[Matrix.MSCALE_X]) * (180 / Math.PI));
    }

    public float getCurrentScale() { return getMatrixScale(mCurrentImageMatrix); }

    public float getCurrentAngle() { return getMatrixAngle(mCurrentImageMatrix); }

    public void postScale(float deltaScale, float px, float py) {
        if (deltaScale != 0) {
            mCurrentImageMatrix.postScale(deltaScale, deltaScale, px, py);
            setImageMatrix(mCurrentImageMatrix);
            if (mTransformImageListener != null) mTransformImageListener.onScale(getCurrentScale());
        }
    }

    public void postTranslate(float deltaX, float deltaY) {
        if (deltaX != 0 || deltaY != 0) {
            mCurrentImageMatrix.postTranslate(deltaX, deltaY);
            setImageMatrix(mCurrentImageMatrix);
        }
    }
}
