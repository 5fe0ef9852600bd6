/*
 * Draws a one-dp horizontal line along the bottom of task-detail rows and group-header rows, inset
 * from the left by 56 dp for task-detail rows and 16 dp for group headers. Each line is painted
 * twice at the same spot, first in the background color and then in the divider color. The pass
 * stops entirely at the first row of an empty-state or show-completed type.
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

class ListDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
        strokeWidth = AppUtils.dpToPxFloat(1)
        color = ContextCompat.getColor(context, R.color.dividerColor)
    }
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
        strokeWidth = AppUtils.dpToPxFloat(1)
        color = ContextCompat.getColor(context, R.color.background)
    }
    /**
     * One rectangle is reused across rows and passes, and it keeps the last values set until it is
     * set again.
     */
    private val bounds = RectF()
    private val inset = AppUtils.dpToPxFloat(16)
    private val wideInset = AppUtils.dpToPxFloat(56)

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) {
            return
        }

        // The loop bound is the adapter's item count, while rows are fetched by child index.
        val count = parent.adapter?.itemCount ?: 0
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
            if (viewType == R.layout.item_empty_details_task
                || viewType == R.layout.item_empty_calendar_task
                || viewType == R.layout.item_empty_project_todo
                || viewType == R.layout.item_show_completed_tasks
            ) {
                // This returns rather than continues, so no row after this one in the pass gets a
                // line.
                return
            }
            when (viewType) {
                // Kotlin turns bounds[l, t, r] = b into RectF.set(l, t, r, b). At 2 px per dp, a
                // row whose decorated left is 0 gets a left edge of 112.
                R.layout.item_task_details -> bounds[
                    parent.layoutManager!!.getDecoratedLeft(v) + wideInset,
                    parent.layoutManager!!.getDecoratedTop(v).toFloat(),
                    parent.layoutManager!!.getDecoratedRight(v).toFloat()
                ] = parent.layoutManager!!.getDecoratedBottom(v).toFloat()
                R.layout.item_group_header_task -> bounds[
                    parent.layoutManager!!.getDecoratedLeft(v) + inset,
                    parent.layoutManager!!.getDecoratedTop(v).toFloat(),
                    parent.layoutManager!!.getDecoratedRight(v).toFloat()
                ] = parent.layoutManager!!.getDecoratedBottom(v).toFloat()
                else -> {
                }
            }
            // Drawing the background line first gives a translucent divider color a fixed base to
            // blend over.
            canvas.drawLine(bounds.right, bounds.bottom, bounds.left, bounds.bottom, backgroundPaint)
            canvas.drawLine(bounds.right, bounds.bottom, bounds.left, bounds.bottom, dividerPaint)
            canvas.restoreToCount(save)
        }
    }
}
