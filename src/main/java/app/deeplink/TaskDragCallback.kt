/*
 * Lets a RecyclerView reorder task-detail rows by long-press vertical drag, with swiping turned
 * off. Each move asks taskSource for the items between the two adapter positions and passes them
 * to onTasksLoaded, or passes an empty list when no source is set. While a drag runs,
 * pull-to-refresh is disabled and the row is raised. clearView lowers the row, reports dragging as
 * false and then calls onDragFinished. Every collaborator is an optional property assigned after
 * construction.
 */
package app.deeplink

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import util.dpToPxFloat
import app.views.ListItem
import ru.cylara.R

class TaskDragCallback() : ItemTouchHelper.Callback() {

    var taskSource: TaskRangeProvider? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var onTasksLoaded: ((List<ListItem>) -> Unit)? = null
    var onDragFinished: (() -> Unit)? = null
    var onDraggingChanged: ((Boolean) -> Unit)? = null
    var dragEnabled: Boolean = true

    override fun isItemViewSwipeEnabled() = false

    override fun isLongPressDragEnabled() = dragEnabled

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Only rows of the item_task_details view type can move, and only up or down; any other
        // row gets 0 and cannot be dragged.
        return when (viewHolder.itemViewType) {
            R.layout.item_task_details -> ItemTouchHelper.Callback.makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                0
            )
            else -> 0
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val ids = taskSource?.tasksBetween(
            viewHolder.bindingAdapterPosition,
            target.bindingAdapterPosition
        )
        onTasksLoaded?.invoke(ids ?: emptyList())
        // Returning true tells ItemTouchHelper the move is accepted, whether or not a source
        // supplied items.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Fires with true on every state change, before the branch below, idle included.
        onDraggingChanged?.invoke(true)
        when (actionState) {
            // Idle turns pull-to-refresh back on; drag turns it off so the vertical gesture stays
            // with the drag.
            ItemTouchHelper.ACTION_STATE_IDLE -> swipeRefreshLayout?.isEnabled = true
            ItemTouchHelper.ACTION_STATE_DRAG -> {
                swipeRefreshLayout?.isEnabled = false
                viewHolder?.itemView?.apply {
                    translationZ = 24.dpToPxFloat()
                    setBackgroundColor(ContextCompat.getColor(context, R.color.background))
                }
            }
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        onDraggingChanged?.invoke(false)
        viewHolder.itemView.apply {
            // Drops elevation back to 2dp and clears the background colour applied when the drag
            // began.
            translationZ = 2.dpToPxFloat()
            setBackgroundColor(Color.TRANSPARENT)
        }
        // Runs last, after the view is restored and dragging has been reported false.
        onDragFinished?.invoke()
    }

}
