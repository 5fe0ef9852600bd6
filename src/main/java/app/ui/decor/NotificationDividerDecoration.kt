/*
 * Draws a one-dp divider in the divider color under each visible notification row, starting 16 dp
 * in from the row's decorated left edge. The line's rectangle is rebuilt for each row from the
 * child's edges, extended by its item decorations.
 */
package app.ui.decor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import ru.cylara.R

class NotificationDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
        strokeWidth = AppUtils.dpToPxFloat(1)
        color = ContextCompat.getColor(context, R.color.dividerColor)
    }
    private val bounds = RectF()
    private val inset = AppUtils.dpToPxFloat(16)

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) {
            return
        }

        // Subtracting one skips the last visible child; with one child or none the loop does not
        // run.
        val count = parent.childCount - 1 //Without last item
        for (i in 0 until count) {
            val save = canvas.save()
            val v = parent.getChildAt(i)
            val pos = parent.getChildAdapterPosition(v)
            // An unbound child gets no line; the pass goes on with the next row.
            if (pos == RecyclerView.NO_POSITION) {
                canvas.restoreToCount(save)
                continue
            }
            val viewType =
                parent.getAdapter()?.getItemViewType(pos)
            when (viewType) {
                // Top and bottom add the decoration sizes to the view's edges, so the line lies at
                // the bottom of the space the decorations reserve. For example, a view bottom of
                // 200 with a 4 px bottom decoration puts the line at 204.
                R.layout.item_notification -> bounds[
                    parent.layoutManager!!.getDecoratedLeft(v) + inset,
                    (v.getTop() - parent.layoutManager!!.getTopDecorationHeight(v)).toFloat(),
                    (v.getRight() + parent.layoutManager!!.getRightDecorationWidth(v)).toFloat()
                ] = (v.getBottom() + parent.layoutManager!!.getBottomDecorationHeight(v)).toFloat()
                else -> {
                }
            }
            canvas.drawLine(bounds.right, bounds.bottom, bounds.left, bounds.bottom, dividerPaint)
            canvas.restoreToCount(save)
        }
    }
}
