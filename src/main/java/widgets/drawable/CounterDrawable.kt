/*
 * Draws a ring split into three coloured arcs sized by secondaryCount, greenCount and errorCount,
 * with their total written in the centre. Callers set the counts and then call recalculate, which
 * caches the total, the sweep angles and the text size; draw reads only these cached values. Arcs
 * follow one another clockwise from the top, inside a fixed 29dp box at the canvas origin. A zero
 * total draws one disabled ring with "0" instead.
 */
package widgets.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import app.deeplink.resolveColor
import util.dpToPxFloat
import kotlin.math.ln
import kotlin.math.pow
import ru.cylara.R

class CounterDrawable(context: Context) : Drawable() {

    /**
     * Sum of the counts as of the last recalculate; draw checks this value, not the live counts.
     */
    private var total = 0

    /**
     * Changing a count shows nothing until recalculate runs and the drawable is redrawn.
     */
    var secondaryCount = 0
    var errorCount = 0
    var greenCount = 0

    // Arcs
    private var secondarySweep = 0f
    private var greenSweep = 0f
    private var errorSweep = 0f

    /**
     * -90 degrees is twelve o'clock, since canvas angles grow clockwise from three o'clock.
     */
    private val startAngle = -90f
    /**
     * Offset from startAngle where the next segment begins; drawSegment advances it by each sweep.
     */
    private var currentAngle: Float = 0f

    private val diameter = dpToPxFloat(29)
    private val diameterHeight = dpToPxFloat(29)
    private val strokeWidth = dpToPxFloat(1)

    private val disabledColor = context.resolveColor(R.color.disabled)
    private val secondaryColor = context.resolveColor(R.color.secondary)
    private val greenColor = context.resolveColor(R.color.colorGreen)
    private val errorColor = context.resolveColor(R.color.colorError)

    private val arcPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = disabledColor
        strokeWidth = this@CounterDrawable.strokeWidth
        style = Paint.Style.STROKE
    }

    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = disabledColor
        style = Paint.Style.FILL
        textSize = dpToPxFloat(12)
        textAlign = Paint.Align.CENTER
    }

    private val arcBounds = RectF()
    private val textBounds = Rect()
    private var drawableAlpha = 255

    init {
        recalculate()
    }

    /**
     * Runs from init and after each change of the counts (the sidebar's project rows), so total
     * and the sweeps follow them.
     */
    fun recalculate() {
        currentAngle = 0f
        total = errorCount + greenCount + secondaryCount
        // Reset to 12dp on every call, so the 9dp size used above 999 does not stay once the total
        // drops.
        textPaint.textSize = dpToPxFloat(12)

        if (total > 0) {
            var multiplier = 1f
            if (total > 999) {
                // The multiplier cancels out below, so each sweep is count * 360 / total. For
                // example, counts 1, 1 and 2 give 90, 90 and 180 degrees.
                multiplier = 999f / total.toFloat()
                textPaint.textSize = dpToPxFloat(9)
            }
            val delta = 360 / (total.toFloat() * multiplier)

            secondarySweep = secondaryCount * delta * multiplier
            greenSweep = greenCount * delta * multiplier
            errorSweep = errorCount * delta * multiplier
        }
    }

    private fun drawSegment(canvas: Canvas, color: Int, sweepAngle: Float) {
        arcPaint.color = color
        // Scales the colour's own alpha by the drawable alpha: 255 and 128 give 128.
        arcPaint.alpha = Color.alpha(color) * drawableAlpha / 255
        canvas.drawArc(arcBounds, startAngle + currentAngle, sweepAngle, false, arcPaint)
        currentAngle += sweepAngle
    }

    private fun drawLabel(canvas: Canvas, text: String) {
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        val labelBounds = RectF().apply {
            left = strokeWidth
            top = strokeWidth
            right = this@CounterDrawable.diameter - strokeWidth
            bottom = (this@CounterDrawable.diameterHeight - strokeWidth)
        }
        // Text bounds are measured from the baseline, so subtracting their centre puts the middle
        // of the glyphs on the middle of the box.
        val textYPosition = labelBounds.centerY() - textBounds.exactCenterY()
        canvas.drawText(text, labelBounds.centerX(), textYPosition, textPaint)
    }

    override fun draw(canvas: Canvas) {
        // Insetting by the stroke width keeps the centred stroke inside the 29dp box.
        arcBounds.left = strokeWidth
        arcBounds.top = strokeWidth
        arcBounds.right = diameter - strokeWidth
        arcBounds.bottom = diameterHeight - strokeWidth

        if (total == 0) {
            textPaint.color = disabledColor
            drawSegment(canvas, disabledColor, 360f)
        } else {
            textPaint.color = secondaryColor

            drawSegment(canvas, secondaryColor, secondarySweep)
            drawSegment(canvas, greenColor, greenSweep)
            drawSegment(canvas, errorColor, errorSweep)
        }
        textPaint.alpha = Color.alpha(textPaint.color) * drawableAlpha / 255

        if (total > 999) {
            // exp picks the power of 1000 below the total: 1500 gives exp 1, divisor 1000 and the
            // label "1.5K".
            val exp = (ln(total.toDouble()) / ln(1000.0)).toInt()
            val divisor = 1000.0.pow(exp.toDouble())

            drawLabel(canvas, "%.1f%c".format(total / divisor, 'K'))
        } else {
            drawLabel(canvas, total.toString())
        }
    }

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    /**
     * draw recomputes both paints' alpha from drawableAlpha, so the values set here hold only
     * until the next draw.
     */
    override fun setAlpha(alpha: Int) {
        drawableAlpha = alpha
        arcPaint.alpha = alpha
        textPaint.alpha = alpha
    }

    override fun setColorFilter(cf: ColorFilter?) {
        arcPaint.colorFilter = cf
        textPaint.colorFilter = cf
    }

}
