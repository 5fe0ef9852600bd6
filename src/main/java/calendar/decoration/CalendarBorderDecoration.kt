/*
 * Draws a one-dp stroked rectangle around each RecyclerView child of type a_2, in
 * styleAttributes.borderColor. A child with v set is skipped unless alwaysDrawBorders is true.
 */
package calendar.decoration

import ae.StyleAttributes
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import app.util2.CommonUtils
import ru.cleverpumpkin.calendar.a_2

class CalendarBorderDecoration(
    context: Context,
    private val styleAttributes: StyleAttributes
) : RecyclerView.ItemDecoration() {

    /**
     * Built once per decoration. STROKE outlines the child's bounds instead of filling them.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = CommonUtils.dpToPx(context, 1f)
    }

    override fun h(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The colour is reapplied on every pass, so a changed borderColor shows on the next draw.
        paint.color = styleAttributes.borderColor

        (0 until parent.childCount).forEach { index ->
            val child = parent.getChildAt(index)

            if (child is a_2) {
                if (child.v && styleAttributes.alwaysDrawBorders.not()) {
                    return@forEach
                }

                canvas.drawRect(
                    child.left.toFloat(), child.top.toFloat(),
                    child.right.toFloat(), child.bottom.toFloat(),
                    paint
                )
            }
        }
    }
}
