// Stand-in for uCrop's AspectRatioTextView (the library is not served here): a label for one aspect
// ratio X:Y.
package com.yalantis.ucrop.view.widget;

import android.content.Context;
import android.widget.TextView;

import java.util.Locale;

public class AspectRatioTextView extends TextView {
    public float mAspectRatio;
    public float mAspectRatioX;
    public float mAspectRatioY;

    public AspectRatioTextView(Context context, float x, float y) {
        super(context);
        mAspectRatioX = x;
        mAspectRatioY = y;
        mAspectRatio = y == 0 ? 0f : x / y;
        setTitle();
    }

    public void setTitle() {
        setText(String.format(Locale.US, "%d:%d", (int) mAspectRatioX, (int) mAspectRatioY));
    }
}
