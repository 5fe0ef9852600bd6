/*
 * Lets sidebar project rows be dragged up or down, with swipe disabled. It reorders the adapter's
 * item list as the drag passes other rows and dims the dragged row meanwhile.
 */
package app.sidebar

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedList

internal class ProjectDragCallback(private val sidebar: SidebarController) :
    ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition
        with(sidebar.projectsAdapter) {
            val linkedList = LinkedList(items)
            // Moves one item: for [A, B, C] with from 0 and to 2, removing A gives [B, C] and
            // inserting at 2 gives [B, C, A].
            linkedList.add(toPosition, linkedList.removeAt(fromPosition))
            items = linkedList
            notifyItemMoved(fromPosition, toPosition)
        }
        // Returning true tells ItemTouchHelper the move was applied.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // not handled
    }

    override fun onSelectedChanged(
        viewHolder: RecyclerView.ViewHolder?,
        actionState: Int,
    ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewHolder?.itemView?.alpha = 0.5f
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Restores full opacity once the drag ends, undoing the dim set when the drag began.
        viewHolder.itemView.alpha = 1f
    }
}
