// Stand-in for uCrop's HorizontalProgressWheelView (the library is not served here): a strip that
// reports horizontal drags to its ScrollingListener.
package com.yalantis.ucrop.view.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class HorizontalProgressWheelView extends View {

    public interface ScrollingListener {
        void onScrollStart();

        void onScroll(float delta, float totalDistance);

        void onScrollEnd();
    }

    private ScrollingListener mScrollingListener;
    private float mLastTouchedPosition;
    private float mTotalScrollDistance;

    public HorizontalProgressWheelView(Context context) { super(context); }

    public void setScrollingListener(ScrollingListener listener) { mScrollingListener = listener; }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchedPosition = event.getX();
                if (mScrollingListener != null) mScrollingListener.onScrollStart();
                break;
            case MotionEvent.ACTION_MOVE:
                float distance = event.getX() - mLastTouchedPosition;
                if (distance != 0) {
                    mLastTouchedPosition = event.getX();
                    mTotalScrollDistance -= distance;
                    if (mScrollingListener != null) mScrollingListener.onScroll(-distance, mTotalScrollDistance);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mScrollingListener != null) mScrollingListener.onScrollEnd();
                break;
            default:
                break;
        }
        return true;
    }
}
