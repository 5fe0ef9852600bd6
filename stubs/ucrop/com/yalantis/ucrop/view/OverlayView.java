// Stand-in for uCrop's OverlayView (the library is not served here): dims everything outside the
// crop rectangle (or circle), with an optional frame and 3x3 grid.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

public class OverlayView extends View {
    private final RectF mCropViewRect = new RectF();
    private boolean mCircleDimmedLayer;
    private boolean mShowCropFrame = true;
    private boolean mShowCropGrid = true;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OverlayView(Context context) {
        super(context);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(0xFFFFFFFF);
        mLinePaint.setStrokeWidth(2f);
    }

    public void setCropViewRect(RectF rect) {
        mCropViewRect.set(rect);
        invalidate();
    }

    public void setCircleDimmedLayer(boolean circle) { mCircleDimmedLayer = circle; }

    public void setShowCropFrame(boolean show) { mShowCropFrame = show; }

    public void setShowCropGrid(boolean show) { mShowCropGrid = show; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path hole = new Path();
        if (mCircleDimmedLayer) {
            hole.addCircle(mCropViewRect.centerX(), mCropViewRect.centerY(), Math.min(mCropViewRect.width(), mCropViewRect.height()) / 2f, Path.Direction.CW);
        } else {
            hole.addRect(mCropViewRect, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipOutPath(hole);
        canvas.drawColor(0x8C000000);
        canvas.restore();
        if (mShowCropFrame) canvas.drawRect(mCropViewRect, mLinePaint);
        if (mShowCropGrid) {
            for (int i = 1; i < 3; i++) {
                float x = mCropViewRect.left + mCropViewRect.width() * i / 3f;
                float y = mCropViewRect.top + mCropViewRect.height() * i / 3f;
                canvas.drawLine(x, mCropViewRect.top, x, mCropViewRect.bottom, mLinePaint);
                canvas.drawLine(mCropViewRect.left, y, mCropViewRect.right, y, mLinePaint);
            }
        }
    }
}
