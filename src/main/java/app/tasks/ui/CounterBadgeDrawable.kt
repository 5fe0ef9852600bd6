/*
 * Places the badge from the current bounds on each draw: a circle whose radius is a quarter of the
 * shorter side sits against the top and right edges, with the text centred on it. Alpha and colour
 * filter go to both paints alike.
 */
package app.tasks.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import app.deeplink.resolveColor
import ru.cylara.R
import util.dpToPxFloat

/**
 * The unread badge of the sidebar's notifications icon: a filled circle in the top right corner of
 * its bounds with text in the centre.
 */
class CounterBadgeDrawable(context: Context) : Drawable() {

    /**
     * Read on each draw. Setting it does not invalidate the drawable.
     */
    var text: String = ""

    private val badgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.resolveColor(R.color.colorError)
        style = Paint.Style.FILL
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = dpToPxFloat(9)
        textAlign = Paint.Align.CENTER
    }

    private val textBounds = Rect()

    override fun draw(canvas: Canvas) {
        // For 24×24 bounds the radius is 6 and the centre is (right − 6, top + 6), so the circle
        // spans half the width.
        val radius = minOf(bounds.width(), bounds.height()) / 4f
        val centerX = bounds.right - radius
        val centerY = bounds.top + radius
        canvas.drawCircle(centerX, centerY, radius, badgePaint)
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        // Subtracting the text bounds' vertical centre moves the baseline so the glyphs are
        // centred on centerY rather than resting on it.
        canvas.drawText(text, centerX, centerY - textBounds.exactCenterY(), textPaint)
    }

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun setAlpha(alpha: Int) {
        badgePaint.alpha = alpha
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        badgePaint.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
    }
}
