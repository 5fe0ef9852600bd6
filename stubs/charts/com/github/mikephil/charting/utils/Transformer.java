// Stand-in for MPAndroidChart (not served here): maps values to pixels inside the view port, as the library's Transformer.
package com.github.mikephil.charting.utils;

public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float minX, rangeX = 1f, minY, rangeY = 1f;

    public Transformer(ViewPortHandler viewPortHandler) { this.mViewPortHandler = viewPortHandler; }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        minX = xChartMin;
        rangeX = deltaX == 0f ? 1f : deltaX;
        minY = yChartMin;
        rangeY = deltaY == 0f ? 1f : deltaY;
    }

    /** Turns value pairs (x, y, x, y, ...) into pixels in place. */
    public void pointValuesToPixel(float[] pts) {
        android.graphics.RectF r = mViewPortHandler.getContentRect();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = r.left + (pts[i] - minX) / rangeX * r.width();
            pts[i + 1] = r.bottom - (pts[i + 1] - minY) / rangeY * r.height();
        }
    }
}
