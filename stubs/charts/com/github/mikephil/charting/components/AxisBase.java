// Stand-in for MPAndroidChart (not served here): the settings an axis keeps.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mCenterAxisLabels;
    protected boolean mDrawLimitLinesBehindData;
    protected boolean mDrawGridLinesBehindData = true;
    protected ValueFormatter mAxisValueFormatter;
    protected int mAxisMaxLabels = 25;
    protected int mLabelCount = 6;
    protected float mGranularity = 1f;
    protected int mGridColor = Color.GRAY;
    public boolean mCustomAxisMin;
    public boolean mCustomAxisMax;
    public float mAxisMinimum;
    public float mAxisMaximum;

    /**
     * Grid and axis lines are never drawn here, so these switches change nothing; the library
     * draws both by default.
     */
    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }

    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }

    public void setCenterAxisLabels(boolean enabled) { mCenterAxisLabels = enabled; }

    public void setDrawLimitLinesBehindData(boolean enabled) { mDrawLimitLinesBehindData = enabled; }

    public void setDrawGridLinesBehindData(boolean enabled) { mDrawGridLinesBehindData = enabled; }

    public ValueFormatter getValueFormatter() {
        if (mAxisValueFormatter == null) mAxisValueFormatter = new ValueFormatter() {};
        return mAxisValueFormatter;
    }

    public void setValueFormatter(ValueFormatter f) { mAxisValueFormatter = f; }

    public int getAxisMaxLabels() { return mAxisMaxLabels; }

    public void setAxisMaxLabels(int labels) { mAxisMaxLabels = labels; }

    public int getLabelCount() { return mLabelCount; }

    /**
     * Only the upper bound is applied; the library also raises a count below 2 to 2.
     */
    public void setLabelCount(int count) { mLabelCount = Math.min(count, mAxisMaxLabels); }

    public float getGranularity() { return mGranularity; }

    public void setGranularity(float granularity) { mGranularity = granularity; }

    public int getGridColor() { return mGridColor; }

    public void setGridColor(int color) { mGridColor = color; }

    public float getAxisMinimum() { return mAxisMinimum; }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public float getAxisMaximum() { return mAxisMaximum; }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }
}
