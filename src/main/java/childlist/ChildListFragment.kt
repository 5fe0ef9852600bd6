package childlist

import tasklist.TaskItemDelegate
import ui.holders.GroupHeaderViewHolder

/** The drill-down task list (a dashboard child list) and what its rows report to its screen. */
object ChildListFragment {

    /** The list's task rows and its project group headers (a tap on one opens the project). */
    interface Listener : TaskItemDelegate.Listener, GroupHeaderViewHolder.Callback {
        fun onOpenProject(projectId: String, projectName: String)

        override fun onProjectClick(projectId: String, projectName: String) = onOpenProject(projectId, projectName)
    }
}
