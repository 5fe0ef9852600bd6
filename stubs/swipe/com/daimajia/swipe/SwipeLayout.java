// Stand-in for AndroidSwipeLayout's SwipeLayout (the library is not served here): a small
// FrameLayout whose last child is the surface. A horizontal swipe (or open/close) moves the surface
// aside to reveal the bottom view given to addDrag, and the swipe and layout listeners are called.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shifts the last child sideways by a stored offset to reveal a single bottom view, and on release
 * snaps it fully open or closed, calling the swipe and layout listeners on the way.
 */
public class SwipeLayout extends FrameLayout {

    /**
     * The library's DragEdge also has Top and Bottom, while this stub offers only the two
     * horizontal edges.
     */
    public enum DragEdge { Left, Right }

    public enum ShowMode { LayDown, PullOut }

    public enum Status { Middle, Open, Close }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    public interface OnLayout {
        void onLayout(SwipeLayout v);
    }

    private final List<SwipeListener> mSwipeListeners = new ArrayList<>();
    private final List<OnLayout> mOnLayoutListeners = new ArrayList<>();
    private final int mTouchSlop;
    private DragEdge mDragEdge = DragEdge.Right;
    private View mBottomView;
    private ShowMode mShowMode = ShowMode.PullOut;
    private boolean mSwipeEnabled = true;
    /** How far the surface is moved aside, in px: negative for the right edge, positive for the left. */
    private int mOffset;
    private float mDownX, mDownY;
    private int mDownOffset;
    private Status mDownStatus = Status.Close;
    private boolean mDragging;

    public SwipeLayout(Context context) { this(context, null); }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSwipeListener(SwipeListener l) { mSwipeListeners.add(l); }

    public void addOnLayoutListener(OnLayout l) { mOnLayoutListeners.add(l); }

    /**
     * Keeps only one edge and one bottom view, so a second call replaces the first, unlike the
     * library, which keeps a separate view for each edge.
     */
    public void addDrag(DragEdge dragEdge, View child) {
        mDragEdge = dragEdge;
        mBottomView = child;
        requestLayout();
    }

    public ShowMode getShowMode() { return mShowMode; }

    public void setShowMode(ShowMode mode) {
        mShowMode = mode;
        requestLayout();
    }

    public boolean isSwipeEnabled() { return mSwipeEnabled; }

    public void setSwipeEnabled(boolean enabled) { mSwipeEnabled = enabled; }

    private View getSurfaceView() { return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1); }

    private int openOffset() {
        int width = mBottomView == null ? 0 : mBottomView.getMeasuredWidth();
        return mDragEdge == DragEdge.Right ? -width : width;
    }

    public Status getOpenStatus() {
        if (mOffset == 0) return Status.Close;
        return mOffset == openOffset() ? Status.Open : Status.Middle;
    }

    /**
     * The smooth flag is ignored here and the surface jumps at once, whereas the library animates
     * the slide when smooth is true.
     */
    public void open(boolean smooth, boolean notify) { moveTo(openOffset(), notify); }

    public void close(boolean smooth, boolean notify) { moveTo(0, notify); }

    private void moveTo(int offset, boolean notify) {
        Status before = getOpenStatus();
        if (offset != mOffset) {
            if (notify && before == Status.Close) for (SwipeListener l : new ArrayList<>(mSwipeListeners)) l.onStartOpen(this);
            if (notify && before == Status.Open) for (SwipeListener l : new ArrayList<>(mSwipeListeners)) l.onStartClose(this);
            mOffset = offset;
            requestLayout();
            if (notify) for (SwipeListener l : new ArrayList<>(mSwipeListeners)) l.onUpdate(this, mOffset, 0);
        }
        Status after = getOpenStatus();
        if (notify && after != before) {
            for (SwipeListener l : new ArrayList<>(mSwipeListeners)) {
                if (after == Status.Open) l.onOpen(this);
                else if (after == Status.Close) l.onClose(this);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View surface = getSurfaceView();
        if (surface != null && surface != mBottomView) {
            surface.offsetLeftAndRight(mOffset);
            if (mBottomView != null) {
                int w = mBottomView.getMeasuredWidth();
                int l;
                if (mShowMode == ShowMode.PullOut) {
                    l = mDragEdge == DragEdge.Right ? surface.getRight() : surface.getLeft() - w;
                } else {
                    l = mDragEdge == DragEdge.Right ? getWidth() - w : 0;
                }
                mBottomView.layout(l, mBottomView.getTop(), l + w, mBottomView.getBottom());
            }
        }
        for (OnLayout l : new ArrayList<>(mOnLayoutListeners)) l.onLayout(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mSwipeEnabled || mBottomView == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownOffset = mOffset;
                mDownStatus = getOpenStatus();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mSwipeEnabled || mBottomView == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownOffset = mOffset;
                mDownStatus = getOpenStatus();
                return true;
            case MotionEvent.ACTION_MOVE: {
                int open = openOffset();
                int offset = mDownOffset + (int) (ev.getX() - mDownX);
                offset = Math.max(Math.min(offset, Math.max(0, open)), Math.min(0, open));
                if (offset != mOffset) {
                    if (mOffset == 0) for (SwipeListener l : new ArrayList<>(mSwipeListeners)) l.onStartOpen(this);
                    else if (mOffset == open) for (SwipeListener l : new ArrayList<>(mSwipeListeners)) l.onStartClose(this);
                    mOffset = offset;
                    requestLayout();
                    for (SwipeListener l : new ArrayList<>(mSwipeListeners)) l.onUpdate(this, mOffset, 0);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                mDragging = false;
                // This stub always passes zero velocities, unlike the library, which reports the
                // actual release velocity of the drag.
                for (SwipeListener l : new ArrayList<>(mSwipeListeners)) l.onHandRelease(this, 0f, 0f);
                Status before = mDownStatus;
                int target = Math.abs(mOffset) * 2 > Math.abs(openOffset()) ? openOffset() : 0;
                mOffset = target;
                requestLayout();
                Status after = getOpenStatus();
                if (after != before) {
                    for (SwipeListener l : new ArrayList<>(mSwipeListeners)) {
                        if (after == Status.Open) l.onOpen(this);
                        else l.onClose(this);
                    }
                }
                return true;
            }
            default:
                return super.onTouchEvent(ev);
        }
    }
}
