// Stand-in for MPAndroidChart (not served here): the chart's drawing area, as the library's ViewPortHandler.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    protected final RectF mContentRect = new RectF();

    public void setChartDimens(float width, float height) { mContentRect.set(0f, 0f, width, height); }

    public RectF getContentRect() { return mContentRect; }
}
