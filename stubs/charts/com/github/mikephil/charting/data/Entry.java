// Stand-in for MPAndroidChart (not served here): one value with its x position and attached data.
package com.github.mikephil.charting.data;

public class Entry {
    private float x;
    private float y;
    private Object mData;

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.mData = data;
    }

    public float getX() { return x; }

    public void setX(float x) { this.x = x; }

    public float getY() { return y; }

    public Object getData() { return mData; }

    public void setData(Object data) { mData = data; }
}
