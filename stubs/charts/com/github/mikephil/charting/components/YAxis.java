// Stand-in for MPAndroidChart (not served here): a y axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency mAxisDependency;
    protected boolean mDrawTopYLabelEntry = true;

    public YAxis(AxisDependency position) { this.mAxisDependency = position; }

    public AxisDependency getAxisDependency() { return mAxisDependency; }

    /**
     * Stored only; no y labels are drawn here, unlike the library.
     */
    public void setDrawTopYLabelEntry(boolean enabled) { mDrawTopYLabelEntry = enabled; }
}
