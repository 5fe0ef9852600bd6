package app.ui.decor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import d4.h_2
import jd.b_2
import k4.f_2
import l4.c_2
import l4.e_2
import l4.g_2
import ru.cylara.R

/**
 * Draws a date label in two lines and highlights the label of today's date.
 */
class DateLabelRenderer(
    viewPortHandler: g_2?, xaxis: h_2?,
    trans: e_2?, private val context: Context
) : f_2(viewPortHandler, xaxis, trans) {

    private val dateLabel: String

    /**
     * Fixed at construction, so the highlight follows the date current when this renderer was
     * built.
     */
    init {
        val pattern = "d MMM,\nEEE"
        dateLabel = b_2.b(pattern).a(hd.e_2.T())
    }

    override fun i(
        c: Canvas?, formattedLabel: String,
        x: Float, y: Float, anchor: c_2?
    ) {
        val paint: Paint = l
        // Exact string match, so both patterns must format identically.
        if (formattedLabel == dateLabel) {
            paint.color = ContextCompat.getColor(context, R.color.colorPrimary)
        } else {
            paint.color = ContextCompat.getColor(context, R.color.text_secondary)
        }
        // Expects the newline from the pattern; the second line sits one text size lower.
        val lines = formattedLabel.split("\n")
        l4.f_2.d(c, lines[0], x, y, paint, anchor)
        l4.f_2.d(
            c, lines[1], x, y + paint.textSize,
            paint, anchor
        )
    }
}
