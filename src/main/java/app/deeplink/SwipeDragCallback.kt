/*
 * ItemTouchHelper callback allowing vertical drag only on task-table rows; swiping is never
 * enabled. During a drag it disables pull-to-refresh and lifts and paints the row. On each move it
 * asks diffHelper for the reordered items and hands them to onItemsReordered. When the row is
 * released, clearView restores it and calls onDragStateChanged(false) and then onDragFinished,
 * after the earlier onDragStateChanged(true) sent at drag start.
 */
package app.deeplink

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.AppUtils
import app.views.ListItem
import ru.cylara.R

class SwipeDragCallback : ItemTouchHelper.Callback() {
    var swipeRefresh: SwipeRefreshLayout? = null
    /**
     * When null, onMove passes an empty list to onItemsReordered.
     */
    var diffHelper: TaskRangeProvider? = null
    var onItemsReordered: ((items: List<ListItem>) -> Unit)? = null
    var onDragFinished: (() -> Unit)? = null
    var onDragStateChanged: ((isDragging: Boolean) -> Unit)? = null
    /** Включить ли long-press drag у ItemTouchHelper. */
    var longPressDragEnabled: Boolean = true

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): kotlin.Boolean {
        // Adapter positions are passed as they stand, and may be NO_POSITION for a holder that is
        // not bound.
        val list = diffHelper?.tasksBetween(
            viewHolder.adapterPosition,
            target.adapterPosition
        )
        onItemsReordered?.invoke(list ?: emptyList())
        // Returning true tells ItemTouchHelper the move happened, even when no listener is set.
        return true
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
    ): Int {
        // The view type is compared with a layout id, so the adapter must use layout ids as its
        // view types; the swipe flags are 0.
        return if (viewHolder.itemViewType == R.layout.item_task_table) {
            makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
        } else {
            0 // запрещаем перетаскивание для других элементов
        }
    }

    override fun isLongPressDragEnabled(): kotlin.Boolean = longPressDragEnabled

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: kotlin.Int) {
        // Runs before the when so listeners hear of the drag before the row is restyled.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) onDragStateChanged?.invoke(true)
        when (actionState) {
            ItemTouchHelper.ACTION_STATE_IDLE -> {
                // Idle always re-enables refresh, whatever its state was before the drag.
                swipeRefresh?.let { it.isEnabled = true }
            }

            ItemTouchHelper.ACTION_STATE_DRAG -> {
                val itemView = viewHolder?.itemView
                swipeRefresh?.let { it.isEnabled = false }
                // Raises the dragged row to 24dp elevation so it draws above its neighbours;
                // clearView drops it to 2dp rather than to 0.
                itemView?.translationZ = AppUtils.dpToPxFloat(24)
                // The elevation and refresh changes above already tolerate a null holder; only the
                // background needs the view.
                itemView ?: return
                val color = ContextCompat.getColor(itemView.context, R.color.background)
                itemView.setBackgroundColor(color)
            }
        }
    }

    /**
     * Called when ItemTouchHelper finishes with a row, after the drop and its settle animation.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        onDragStateChanged?.invoke(false)
        val itemView = viewHolder.itemView
        val p = AppUtils.dpToPxFloat(2)
        itemView.translationZ = p
        itemView.setBackgroundColor(Color.TRANSPARENT)
        onDragFinished?.invoke()
    }

    // Swipe не используем, но реализация нужна по контракту
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: kotlin.Int) {
        // ничего не делаем — swipe не поддерживаем
    }
}
