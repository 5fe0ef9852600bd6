/*
 * Adapter observer that scrolls the tracker's task list to the top when items are inserted while
 * scrollOffset is at most 1.
 */
package app.ui.navigation

import androidx.recyclerview.widget.RecyclerView
import ru.cylara.ui.fragments.ProjectTrackerFragment

class ProjectTrackerScrollListener(
    private val fragment: ProjectTrackerFragment,
) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        if (fragment.scrollOffset <= 1) {
            fragment.binding.taskList.scrollToPosition(0)
        }
    }
}
