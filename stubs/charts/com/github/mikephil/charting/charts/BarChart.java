// Stand-in for MPAndroidChart's BarChart (not served here): a plain View that keeps the data and
// settings it is given, draws each bar as a plain rectangle with the axis labels below, and reports
// a tap on a bar (or highlightValue) to its OnChartValueSelectedListener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChart extends View {
    private static final float LABEL_SPACE = 60f;

    private BarData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Transformer mLeftTransformer = new Transformer(mViewPortHandler);
    private final Transformer mRightTransformer = new Transformer(mViewPortHandler);
    private XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftTransformer);
    private OnChartValueSelectedListener mSelectionListener;
    private boolean mPinchZoom;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mHighlightPerDragEnabled = true;
    private float mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset;
    private final Paint mBarPaint = new Paint();

    public BarChart(Context context) { super(context); }

    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public BarData getData() { return mData; }

    public void setData(BarData data) {
        mData = data;
        notifyDataSetChanged();
    }

    public BarData getBarData() { return mData; }

    public void notifyDataSetChanged() {
        if (mData != null) mData.notifyDataChanged();
        invalidate();
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mData == null) throw new RuntimeException("You need to set data for the chart before grouping bars.");
        mData.groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    public XAxis getXAxis() { return mXAxis; }

    public YAxis getAxisLeft() { return mAxisLeft; }

    public YAxis getAxisRight() { return mAxisRight; }

    /**
     * The legend and description are kept but never drawn here; the library draws both.
     */
    public Legend getLegend() { return mLegend; }

    public Description getDescription() { return mDescription; }

    public void setDescription(Description description) { mDescription = description; }

    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftTransformer : mRightTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) { mXAxisRenderer = renderer; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { mSelectionListener = l; }

    /**
     * Only stored: nothing here zooms, unlike the library's chart, which pinch-zooms when this is
     * set.
     */
    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }

    public boolean isDoubleTapToZoomEnabled() { return mDoubleTapToZoomEnabled; }

    /**
     * Stored only; a double tap does not zoom here, unlike the library, where it zooms by default.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) { mDoubleTapToZoomEnabled = enabled; }

    public boolean isHighlightPerDragEnabled() { return mHighlightPerDragEnabled; }

    /**
     * Stored only; dragging highlights nothing here, unlike the library.
     */
    public void setHighlightPerDragEnabled(boolean enabled) { mHighlightPerDragEnabled = enabled; }

    public float getExtraLeftOffset() { return mExtraLeftOffset; }

    /**
     * Taken as pixels and used as the whole margin; the library converts these from dp and adds
     * them to its own offsets.
     */
    public void setExtraLeftOffset(float offset) { mExtraLeftOffset = offset; }

    public float getExtraTopOffset() { return mExtraTopOffset; }

    public void setExtraTopOffset(float offset) { mExtraTopOffset = offset; }

    public float getExtraRightOffset() { return mExtraRightOffset; }

    public void setExtraRightOffset(float offset) { mExtraRightOffset = offset; }

    public float getExtraBottomOffset() { return mExtraBottomOffset; }

    public void setExtraBottomOffset(float offset) { mExtraBottomOffset = offset; }

    /** Selects the bar of data set dataSetIndex nearest to x and tells the listener. */
    public void highlightValue(float x, int dataSetIndex) {
        BarEntry best = null;
        if (mData != null && dataSetIndex >= 0 && dataSetIndex < mData.getDataSetCount()) {
            for (BarEntry e : mData.getDataSetByIndex(dataSetIndex).getValues()) {
                if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) best = e;
            }
        }
        // No highlight is drawn for the selection here, unlike the library, which marks the
        // selected bar.
        if (mSelectionListener == null) return;
        if (best == null) {
            mSelectionListener.onNothingSelected();
        } else {
            mSelectionListener.onValueSelected(best, new Highlight(best.getX(), best.getY(), dataSetIndex));
        }
    }

    private float minX() {
        if (mXAxis.mCustomAxisMin || mData == null) return mXAxis.getAxisMinimum();
        float min = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            for (BarEntry e : mData.getDataSetByIndex(i).getValues()) min = Math.min(min, e.getX() - mData.getBarWidth() / 2f);
        }
        return min == Float.MAX_VALUE ? 0f : min;
    }

    private float maxX() {
        if (mXAxis.mCustomAxisMax || mData == null) return mXAxis.getAxisMaximum();
        float max = -Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            for (BarEntry e : mData.getDataSetByIndex(i).getValues()) max = Math.max(max, e.getX() + mData.getBarWidth() / 2f);
        }
        return max == -Float.MAX_VALUE ? 1f : max;
    }

    private void prepare() {
        mViewPortHandler.getContentRect().set(mExtraLeftOffset, mExtraTopOffset,
                getWidth() - mExtraRightOffset, getHeight() - mExtraBottomOffset - LABEL_SPACE);
        float minX = minX();
        float dx = maxX() - minX;
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            // The y range starts at 0 and ends at the largest value with no headroom; the library
            // leaves 10% space above by default.
            float minY = axis.mCustomAxisMin ? axis.getAxisMinimum() : 0f;
            float maxY = axis.mCustomAxisMax ? axis.getAxisMaximum() : (mData != null ? mData.getYMax() : 1f);
            getTransformer(axis.getAxisDependency()).prepareMatrixValuePx(minX, dx, maxY - minY, minY);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        prepare();
        float half = mData.getBarWidth() / 2f;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            BarDataSet set = mData.getDataSetByIndex(i);
            mBarPaint.setColor(set.getColor());
            Transformer t = getTransformer(set.getAxisDependency());
            for (BarEntry e : set.getValues()) {
                float[] pts = {e.getX() - half, e.getY(), e.getX() + half, 0f};
                t.pointValuesToPixel(pts);
                canvas.drawRect(new RectF(pts[0], pts[1], pts[2], pts[3]), mBarPaint);
            }
        }
        int count = Math.max(1, mXAxis.getLabelCount());
        float minX = minX();
        float step = (maxX() - minX) / count;
        float[] values = new float[count];
        float[] pixels = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = minX + step * (i + 0.5f);
            float[] pt = {values[i], 0f};
            mLeftTransformer.pointValuesToPixel(pt);
            pixels[i] = pt[0];
        }
        mXAxisRenderer.renderAxisLabels(canvas, values, pixels, mViewPortHandler.getContentRect().bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finished tap is handled, matched on x alone; the library's touch listener also
        // handles drags, flings and zoom.
        if (event.getAction() == MotionEvent.ACTION_UP && mData != null) {
            prepare();
            float half = mData.getBarWidth() / 2f;
            for (int i = 0; i < mData.getDataSetCount(); i++) {
                BarDataSet set = mData.getDataSetByIndex(i);
                for (BarEntry e : set.getValues()) {
                    float[] pts = {e.getX() - half, 0f, e.getX() + half, 0f};
                    getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
                    if (event.getX() >= pts[0] && event.getX() <= pts[2]) {
                        highlightValue(e.getX(), i);
                        return performClick();
                    }
                }
            }
            if (mSelectionListener != null) mSelectionListener.onNothingSelected();
            return performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() { return super.performClick(); }
}
