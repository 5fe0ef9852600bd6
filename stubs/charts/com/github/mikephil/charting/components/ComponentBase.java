// Stand-in for MPAndroidChart (not served here): the settings every chart component shares.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mYOffset = 5f;
    protected int mTextColor = Color.BLACK;

    public boolean isEnabled() { return mEnabled; }

    public void setEnabled(boolean enabled) { mEnabled = enabled; }

    public float getYOffset() { return mYOffset; }

    /**
     * Stores the value as pixels; the library converts it from dp.
     */
    public void setYOffset(float yOffset) { mYOffset = yOffset; }

    public int getTextColor() { return mTextColor; }

    public void setTextColor(int color) { mTextColor = color; }
}
