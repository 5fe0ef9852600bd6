/*
 * Draws a one-dp divider under each visible row of a task list except the last visible child, with
 * a 56 dp left inset for task rows and 16 dp for group headers. Each line is painted in the
 * background color and then in the divider color at the same spot, so the divider blends over a
 * fixed base. Bounds come from each child's edges, widened by the item decoration sizes the layout
 * manager reports.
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

class TaskDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
        strokeWidth = AppUtils.dpToPxFloat(1)
        color = ContextCompat.getColor(context, R.color.dividerColor)
    }
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
        strokeWidth = AppUtils.dpToPxFloat(1)
        color = ContextCompat.getColor(context, R.color.background)
    }
    /**
     * One rectangle is reused for every row and pass, so onDraw allocates nothing per row.
     */
    private val bounds = RectF()
    private val inset = AppUtils.dpToPxFloat(16)
    private val wideInset = AppUtils.dpToPxFloat(56)

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) {
            return
        }

        // With zero or one visible child the range is empty and nothing is drawn.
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
            val viewType = parent.getAdapter()?.getItemViewType(pos)
            when (viewType) {
                // At 3 px per dp the 56 dp inset is 168 px, so a row whose decorated left is 0
                // starts its line at x 168.
                R.layout.item_task -> bounds[
                    parent.layoutManager!!.getDecoratedLeft(v) + wideInset,
                    (v.getTop() - parent.layoutManager!!.getTopDecorationHeight(v)).toFloat(),
                    (v.getRight() + parent.layoutManager!!.getRightDecorationWidth(v)).toFloat()
                ] = (v.getBottom() + parent.layoutManager!!.getBottomDecorationHeight(v)).toFloat()
                R.layout.item_group_header_task -> bounds[
                    parent.layoutManager!!.getDecoratedLeft(v) + inset,
                    (v.getTop() - parent.layoutManager!!.getTopDecorationHeight(v)).toFloat(),
                    (v.getRight() + parent.layoutManager!!.getRightDecorationWidth(v)).toFloat()
                ] = (v.getBottom() + parent.layoutManager!!.getBottomDecorationHeight(v)).toFloat()
                else -> {
                }
            }
            canvas.drawLine(bounds.right, bounds.bottom, bounds.left, bounds.bottom, backgroundPaint)
            canvas.drawLine(bounds.right, bounds.bottom, bounds.left, bounds.bottom, dividerPaint)
            canvas.restoreToCount(save)
        }
    }
}
