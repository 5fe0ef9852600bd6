// Stand-in for uCrop's UCropView (the library is not served here): the crop image view with the
// overlay over it, the overlay following the image view's crop rectangle.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.widget.FrameLayout;

public class UCropView extends FrameLayout {
    private final GestureCropImageView mGestureCropImageView;
    private final OverlayView mViewOverlay;

    public UCropView(Context context) {
        super(context);
        mGestureCropImageView = new GestureCropImageView(context);
        mViewOverlay = new OverlayView(context);
        addView(mGestureCropImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mViewOverlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mViewOverlay.setCropViewRect(mGestureCropImageView.mCropRect);
    }

    public GestureCropImageView getCropImageView() { return mGestureCropImageView; }

    public OverlayView getOverlayView() { return mViewOverlay; }
}
