/*
 * Compares task rows, project headers and the empty-task placeholder for an adapter's DiffUtil.
 * Task rows go through the shared isSameTaskItem and hasSameTaskContent extensions. Headers are
 * paired by projectId and rebound when projectName changes. Mixed types never match.
 */
package app.push.diff

import androidx.recyclerview.widget.DiffUtil
import app.ui.items.EmptyTaskDetailsItem
import app.ui.items.TaskDetailsItem
import app.ui.items.TasksHeaderItem
import app.ui.navigation.hasSameTaskContent
import app.ui.navigation.isSameTaskItem
import app.views.ListItem

class TaskListDiffCallback : DiffUtil.ItemCallback<ListItem>() {

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            // There is a single kind of placeholder, so two of them always match and are never
            // rebound.
            oldItem is EmptyTaskDetailsItem && newItem is EmptyTaskDetailsItem -> true
            oldItem is TaskDetailsItem && newItem is TaskDetailsItem -> oldItem.isSameTaskItem(newItem)
            oldItem is TasksHeaderItem && newItem is TasksHeaderItem -> oldItem.projectName == newItem.projectName
            else -> false
        }
    }

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            oldItem is EmptyTaskDetailsItem && newItem is EmptyTaskDetailsItem -> true
            oldItem is TaskDetailsItem && newItem is TaskDetailsItem -> oldItem.hasSameTaskContent(newItem)
            oldItem is TasksHeaderItem && newItem is TasksHeaderItem -> oldItem.projectId == newItem.projectId
            else -> false
        }
    }
}
