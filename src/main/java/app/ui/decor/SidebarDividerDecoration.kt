/*
 * Draws a one-dp divider in the sidebar divider color below each visible project row of a drawer
 * list, indented 16 dp from the row's decorated left edge. Unlike the task and notification
 * decorations, it checks each project row against the list's bottom edge and skips a line that
 * falls below that limit.
 */
package app.ui.decor

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import ru.cylara.R

class SidebarDividerDecoration(context: AppCompatActivity) : RecyclerView.ItemDecoration() {
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private val bounds = RectF()
    private val inset = AppUtils.dpToPxFloat(16)
    private val lineWidth = AppUtils.dpToPxFloat(1)

    init {
        dividerPaint.strokeWidth = lineWidth
        dividerPaint.color = ContextCompat.getColor(context, R.color.sidebar_divider)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) {
            return
        }
        // The null check above makes this assertion hold for the rest of the pass.
        val layoutManager = parent.layoutManager!!

        // Every visible child is visited, including the last.
        val count = parent.childCount
        for (i in 0 until count) {
            val save = canvas.save()
            val v = parent.getChildAt(i)
            // An unbound child gets no line; the pass goes on with the next row.
            val pos = parent.getChildAdapterPosition(v)
            if (pos == RecyclerView.NO_POSITION) {
                canvas.restoreToCount(save)
                continue
            }
            // Despite its name, this holds the item's view type.
            val holder = parent.getAdapter()?.getItemViewType(pos)
            when (holder) {
                R.layout.drawer_item_project -> {
                    bounds[
                        layoutManager.getDecoratedLeft(v) + inset,
                        (v.getTop() - layoutManager.getTopDecorationHeight(v)).toFloat(),
                        (v.getRight() + layoutManager.getRightDecorationWidth(v)).toFloat()
                    ] = (v.getBottom() + layoutManager.getBottomDecorationHeight(v)).toFloat()
                    // A line is drawn only when the row's decorated bottom lies above the padded
                    // bottom plus one line width. With bottom 1000, padding 40 and a 2 px line,
                    // the limit is 962, so a row ending at 960 gets a line and one ending at 970
                    // does not.
                    if (parent.bottom - parent.paddingBottom + lineWidth > bounds.bottom) {
                        canvas.drawLine(
                            bounds.right,
                            bounds.bottom,
                            bounds.left,
                            bounds.bottom,
                            dividerPaint
                        )
                    }
                }
                else -> {
                }
            }
            canvas.restoreToCount(save)
        }
    }
}
