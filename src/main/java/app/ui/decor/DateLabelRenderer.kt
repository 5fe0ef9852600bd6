/*
 * Draws each chart X-axis label as two lines, and paints the label whose text equals today's date
 * in the primary color and every other label in the secondary text color. Today's text is
 * formatted once, when the renderer is built. So a label only matches if it was formatted with an
 * identical pattern, and the highlighted day stays fixed for the life of the renderer.
 */
package app.ui.decor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.XAxis
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import ru.cylara.R

/**
 * Draws a date label in two lines and highlights the label of today's date.
 */
class DateLabelRenderer(
    viewPortHandler: ViewPortHandler?, xaxis: XAxis?,
    trans: Transformer?, private val context: Context
) : XAxisRenderer(viewPortHandler, xaxis, trans) {

    private val dateLabel: String

    init {
        val pattern = "d MMM,\nEEE"
        // This must stay the same pattern the axis labels are formatted with; any difference means
        // no label ever matches.
        dateLabel = DateTimeFormatter.ofPattern(pattern).format(LocalDate.now())
    }

    override fun drawLabel(
        c: Canvas?, formattedLabel: String,
        x: Float, y: Float, anchor: MPPointF?, angleDegrees: Float
    ) {
        val paint: Paint = mAxisLabelPaint
        if (formattedLabel == dateLabel) {
            paint.color = ContextCompat.getColor(context, R.color.colorPrimary)
        } else {
            paint.color = ContextCompat.getColor(context, R.color.text_secondary)
        }
        // A label without a newline splits into one element, so lines[1] would throw.
        val lines = formattedLabel.split("\n")
        Utils.drawXAxisValue(c, lines[0], x, y, paint, anchor, angleDegrees)
        Utils.drawXAxisValue(
            c, lines[1], x, y + paint.textSize,
            paint, anchor, angleDegrees
        )
    }
}
