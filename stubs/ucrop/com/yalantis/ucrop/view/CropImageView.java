// Stand-in for uCrop's CropImageView (the library is not served here): keeps a crop rectangle of the
// target aspect ratio centred in the view, keeps the image covering it, and cuts out what lies
// under it.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class CropImageView extends TransformImageView {
    public static final float SOURCE_IMAGE_ASPECT_RATIO = 0f;
    private static final float MAX_SCALE_MULTIPLIER = 10f;

    public final RectF mCropRect = new RectF();
    private float mTargetAspectRatio = SOURCE_IMAGE_ASPECT_RATIO;
    private float mMinScale = 1f;
    private float mMaxScale = MAX_SCALE_MULTIPLIER;

    public CropImageView(Context context) { this(context, null); }

    public CropImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    private Bitmap bitmap() {
        Drawable d = getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    public float getTargetAspectRatio() { return mTargetAspectRatio; }

    public void setTargetAspectRatio(float ratio) {
        mTargetAspectRatio = ratio;
        if (getWidth() > 0) setupCropBounds(getWidth(), getHeight());
    }

    public float getMinScale() { return mMinScale; }

    public float getMaxScale() { return mMaxScale; }

    /** Nothing is animated here, so there is nothing to cancel. */
    public void cancelAllAnimations() {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed || mCropRect.isEmpty()) setupCropBounds(right - left, bottom - top);
    }

    /** Centres the crop rectangle in a width x height area and fits the image to cover it. */
    public void setupCropBounds(int width, int height) {
        Bitmap b = bitmap();
        if (b == null || width <= 0 || height <= 0) return;
        float ratio = mTargetAspectRatio == SOURCE_IMAGE_ASPECT_RATIO ? (float) b.getWidth() / b.getHeight() : mTargetAspectRatio;
        float w = width, h = width / ratio;
        if (h > height) {
            h = height;
            w = height * ratio;
        }
        mCropRect.set((width - w) / 2f, (height - h) / 2f, (width + w) / 2f, (height + h) / 2f);
        mMinScale = Math.max(w / b.getWidth(), h / b.getHeight());
        mMaxScale = mMinScale * MAX_SCALE_MULTIPLIER;
        mCurrentImageMatrix.reset();
        mCurrentImageMatrix.postScale(mMinScale, mMinScale);
        mCurrentImageMatrix.postTranslate(mCropRect.centerX() - b.getWidth() * mMinScale / 2f, mCropRect.centerY() - b.getHeight() * mMinScale / 2f);
        setImageMatrix(mCurrentImageMatrix);
    }

    public void zoomInImage(float scale, float centerX, float centerY) {
        if (scale <= getMaxScale()) postScale(scale / getCurrentScale(), centerX, centerY);
    }

    public void setImageToWrapCropBounds() { setImageToWrapCropBounds(true); }

    /** Scales up and moves the image until it covers the whole crop rectangle. */
    public void setImageToWrapCropBounds(boolean animate) {
        Bitmap b = bitmap();
        if (b == null || mCropRect.isEmpty()) return;
        Matrix inverse = new Matrix();
        mCurrentImageMatrix.invert(inverse);
        RectF crop = new RectF(mCropRect);
        inverse.mapRect(crop);
        float need = Math.max(crop.width() / b.getWidth(), crop.height() / b.getHeight());
        if (need > 1f) {
            postScale(need, mCropRect.centerX(), mCropRect.centerY());
            mCurrentImageMatrix.invert(inverse);
            crop.set(mCropRect);
            inverse.mapRect(crop);
        }
        float dx = crop.left < 0 ? crop.left : (crop.right > b.getWidth() ? crop.right - b.getWidth() : 0f);
        float dy = crop.top < 0 ? crop.top : (crop.bottom > b.getHeight() ? crop.bottom - b.getHeight() : 0f);
        float[] shift = {dx, dy};
        mCurrentImageMatrix.mapVectors(shift);
        postTranslate(shift[0], shift[1]);
    }

    /** The part of the image under the crop rectangle, at the image's own resolution. */
    public Bitmap cropImage() {
        Bitmap b = bitmap();
        if (b == null) return null;
        if (mCropRect.isEmpty()) setupCropBounds(b.getWidth(), b.getHeight());
        float scale = getCurrentScale();
        int w = Math.max(1, Math.round(mCropRect.width() / scale));
        int h = Math.max(1, Math.round(mCropRect.height() / scale));
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.scale(1f / scale, 1f / scale);
        canvas.translate(-mCropRect.left, -mCropRect.top);
        canvas.drawBitmap(b, mCurrentImageMatrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }
}
