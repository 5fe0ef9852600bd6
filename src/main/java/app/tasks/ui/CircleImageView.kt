package app.tasks.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

/**
 * A round image view: a circle filled with a colour (none until [setFillColorRes]) under the
 * image, such as a check mark. The project screens use it for their colour swatches.
 */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private var hasFill = false

    init {
        scaleType = ScaleType.CENTER_INSIDE
    }

    /** Fills the circle with the colour [colorRes]. */
    fun setFillColorRes(@ColorRes colorRes: Int) {
        fillPaint.color = ContextCompat.getColor(context, colorRes)
        hasFill = true
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (hasFill) {
            val radius = minOf(width, height) / 2f
            canvas.drawCircle(width / 2f, height / 2f, radius, fillPaint)
        }
        super.onDraw(canvas)
    }
}
