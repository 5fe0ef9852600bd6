// Stand-in for MPAndroidChart (not served here): the text helper the app's label renderer calls.
package com.github.mikephil.charting.utils;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class Utils {
    private Utils() {}

    /** Draws text so that the anchor point (0..1 of its width and height) sits at (x, y). */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor, float angleDegrees) {
        float ax = anchor != null ? anchor.x : 0f;
        float ay = anchor != null ? anchor.y : 0f;
        float width = paint.measureText(text);
        float lineHeight = paint.getFontMetrics(null);
        c.save();
        c.rotate(angleDegrees, x, y);
        c.drawText(text, x - width * ax, y - lineHeight * ay - paint.ascent(), paint);
        c.restore();
    }
}
