/*
 * Matches and compares the rows of a task list grouped under project headers for DiffUtil. Headers
 * pair by projectId and tasks by taskId. A header is unchanged while projectName matches, and a
 * task is unchanged while factDate, name, planDate and state match. The no-suitable-tasks row
 * pairs with any other row of its kind and never changes.
 */
package app.push.diff

import androidx.recyclerview.widget.DiffUtil
import app.views.ListItem
import app.ui.items.NoSuitableTasksItem
import app.ui.items.TaskItem
import app.ui.items.TasksHeaderItem

class LabelDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            oldItem is TaskItem && newItem is TaskItem -> {
                oldItem.run {
                    factDate == newItem.factDate
                            && name == newItem.name
                            && planDate == newItem.planDate
                            && state == newItem.state
                }
            }
            oldItem is TasksHeaderItem && newItem is TasksHeaderItem -> {
                oldItem.projectName == newItem.projectName
            }
            oldItem is NoSuitableTasksItem && newItem is NoSuitableTasksItem -> true
            else -> false
        }
    }

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            // The branches are checked in a different order than in areContentsTheSame, but they
            // exclude each other, so the order does not affect the result.
            oldItem is TasksHeaderItem && newItem is TasksHeaderItem -> {
                oldItem.projectId == newItem.projectId
            }
            oldItem is TaskItem && newItem is TaskItem -> {
                oldItem.taskId == newItem.taskId
            }
            oldItem is NoSuitableTasksItem && newItem is NoSuitableTasksItem -> true
            else -> false
        }
    }
}
