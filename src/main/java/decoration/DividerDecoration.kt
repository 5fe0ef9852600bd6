/*
 * Reserves a strip below every list item and paints a filled rectangle there for items whose
 * adapter entry implements Indentable. f sets each item's offset. g walks the attached children,
 * looks up each child's entry in a ListAdapter's current list or an ItemListAdapter's items, and
 * draws a bar dividerSize tall at the item's bottom edge, starting indent pixels in from the left.
 * One Paint and one RectF are shared across all children.
 */
package decoration

import adapters.ItemListAdapter
import adapters.ListAdapter
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import ru.cylara.R
import util.dpToFloatPx

class DividerDecoration(context: Context) : RecyclerView.l_2() {

    private val startDefaultSpace = dpToFloatPx(dp = 16)
    private val startSpaceWithImage = dpToFloatPx(dp = 56)
    private val dividerSize: Float = dpToFloatPx(dp = 1)

    private val dividerPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
        strokeWidth = dividerSize
        // The colour is read once from the Context passed at construction, so it does not change
        // if resources change later.
        color = context.getColor(R.color.dividerColor)
    }

    /**
     * Shared by every child in g and overwritten by set just before each drawRect.
     */
    private val bounds = RectF()

    override fun f(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.y
    ) {
        // Set for every item, Indentable or not, and truncated by toInt: a dividerSize of 2.75 px
        // reserves 2 px.
        outRect.bottom = dividerSize.toInt()
    }

    override fun g(c: Canvas, parent: RecyclerView, state: RecyclerView.y) {
        // With no layout manager attached, nothing is drawn.
        if (parent.layoutManager == null) return

        parent.children.forEach { view ->
            val save = c.save()
            val position = RecyclerView.L(view)
            // When RecyclerView.L gives NO_POSITION for the child, the canvas is restored here
            // too, so each save is matched before the child is skipped.
            if (position == RecyclerView.NO_POSITION) {
                c.restoreToCount(save)
                return@forEach
            }

            // The value from RecyclerView.L is the index into the adapter's list. Any other
            // adapter type yields null, and that child gets no divider.
            val item = when (val adapter = parent.adapter) {
                is ListAdapter<*, *> -> adapter.differ.currentList[position]
                is ItemListAdapter -> adapter.items[position]
                else -> null
            }

            if (item is Indentable) {
                val indent = item.indent

                val left = view.left - RecyclerView.m_2.O(view) + indent
                // The bar's bottom is the view's bottom plus m_2.G plus translationY, and its top
                // is dividerSize above that, so it moves with a translated view. For example,
                // bottom 200, G 0, translationY 0 and size 3 give top 197 and bottom 200.
                val top = view.bottom + RecyclerView.m_2.G(view) + view.translationY - dividerSize
                val right = view.right + RecyclerView.m_2.R(view)
                val bottom = view.bottom + RecyclerView.m_2.G(view) + view.translationY

                bounds.set(left, top, right, bottom)
                c.drawRect(bounds, dividerPaint)
            }
            c.restoreToCount(save)
        }
    }
}
