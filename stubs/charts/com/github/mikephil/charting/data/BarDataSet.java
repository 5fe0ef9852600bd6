// Stand-in for MPAndroidChart (not served here): one series of bars with its colour and axis.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {
    private List<BarEntry> mEntries;
    private final String mLabel;
    private int mColor = Color.rgb(140, 234, 255);
    private boolean mDrawValues = true;
    private YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;

    public BarDataSet(List<BarEntry> yVals, String label) {
        mEntries = yVals != null ? yVals : new ArrayList<>();
        mLabel = label;
    }

    public List<BarEntry> getValues() { return mEntries; }

    /**
     * Only swaps the list; the library also recomputes the set's range, so call notifyDataChanged
     * afterwards.
     */
    public void setValues(List<BarEntry> values) { mEntries = values; }

    public int getEntryCount() { return mEntries.size(); }

    public BarEntry getEntryForIndex(int index) { return mEntries.get(index); }

    public String getLabel() { return mLabel; }

    public int getColor() { return mColor; }

    public void setColor(int color) { mColor = color; }

    public boolean isDrawValuesEnabled() { return mDrawValues; }

    public void setDrawValues(boolean enabled) { mDrawValues = enabled; }

    public YAxis.AxisDependency getAxisDependency() { return mAxisDependency; }

    public void setAxisDependency(YAxis.AxisDependency dependency) { mAxisDependency = dependency; }
}
