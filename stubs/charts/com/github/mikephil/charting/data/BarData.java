// Stand-in for MPAndroidChart (not served here): the bar series a chart shows, and how they are grouped.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BarData {
    private final List<BarDataSet> mDataSets;
    private float mBarWidth = 0.85f;
    private float mYMax;

    public BarData(BarDataSet... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
        notifyDataChanged();
    }

    public int getDataSetCount() { return mDataSets.size(); }

    public BarDataSet getDataSetByIndex(int index) { return mDataSets.get(index); }

    /** Recomputes the largest value after the sets' entries changed. */
    public void notifyDataChanged() {
        mYMax = 0f;
        for (BarDataSet set : mDataSets) {
            for (BarEntry e : set.getValues()) mYMax = Math.max(mYMax, e.getY());
        }
    }

    public float getYMax() { return mYMax; }

    public float getBarWidth() { return mBarWidth; }

    public void setBarWidth(float width) { mBarWidth = width; }

    public float getGroupWidth(float groupSpace, float barSpace) {
        return mDataSets.size() * (mBarWidth + barSpace) + groupSpace;
    }

    /** Places the i-th bar of every set side by side in group i, groups starting at fromX. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int groups = 0;
        for (BarDataSet set : mDataSets) groups = Math.max(groups, set.getEntryCount());
        float groupWidth = getGroupWidth(groupSpace, barSpace);
        for (int i = 0; i < groups; i++) {
            float x = fromX + i * groupWidth + groupSpace / 2f;
            for (BarDataSet set : mDataSets) {
                x += barSpace / 2f + mBarWidth / 2f;
                if (i < set.getEntryCount()) set.getEntryForIndex(i).setX(x);
                x += mBarWidth / 2f + barSpace / 2f;
            }
        }
        notifyDataChanged();
    }
}
