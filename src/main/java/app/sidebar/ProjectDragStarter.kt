/*
 * Starts dragging a given project row through the projects list's ItemTouchHelper, so row code can
 * begin a drag itself.
 */
package app.sidebar

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class ProjectDragStarter(
    private val touchHelper: ItemTouchHelper,
) : (RecyclerView.ViewHolder) -> Unit {

    override fun invoke(viewHolder: RecyclerView.ViewHolder) {
        touchHelper.startDrag(viewHolder)
    }
}
