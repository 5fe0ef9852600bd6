/*
 * Compares two snapshots of task-list rows by position so DiffUtil can compute the updates between
 * them. DiffUtil first pairs rows with areItemsTheSame, then checks paired rows with
 * areContentsTheSame. For paired rows whose contents differ, getChangePayload returns keys that
 * allow a partial rebind. Each check succeeds only when both rows share one of the listed types;
 * any mixed pairing counts as different. The lists are stored by reference, so they must not
 * change while the diff runs.
 */
package app.push.diff

import androidx.recyclerview.widget.DiffUtil
import app.ui.items.EmptyFilterSelectionsResultItem
import app.ui.items.EmptyProjectTodoItem
import app.ui.items.ShowCompletedTasksItem
import app.ui.items.ShowNoDeadlineTasksItem
import app.ui.items.TaskDetailsItem
import app.ui.items.TodoColumnHeaderItem
import app.ui.navigation.hasSameTaskContent
import app.ui.navigation.isSameTaskItem
import app.views.ListItem
import color.isSameTodoColumn
import ui.tasks.delegates.EmptyCalendarTaskLayout

class ItemListDiffCallback(
    private val oldItems: List<ListItem>, private val newItems: List<ListItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        return when {
            oldItem is EmptyProjectTodoItem && newItem is EmptyProjectTodoItem -> true

            // Task rows delegate to the isSameTaskItem extension here and to hasSameTaskContent in
            // areItemsTheSame.
            oldItem is TaskDetailsItem && newItem is TaskDetailsItem -> oldItem.isSameTaskItem(newItem)
            oldItem is TodoColumnHeaderItem && newItem is TodoColumnHeaderItem -> oldItem.isSameTodoColumn(newItem)
            oldItem is ShowCompletedTasksItem && newItem is ShowCompletedTasksItem -> true
            // ShowNoDeadlineTasksItem rows always count as the same row, but they are rebound when
            // their index differs.
            oldItem is ShowNoDeadlineTasksItem && newItem is ShowNoDeadlineTasksItem -> oldItem.index == newItem.index
            oldItem is EmptyFilterSelectionsResultItem && newItem is EmptyFilterSelectionsResultItem -> true
            oldItem is EmptyCalendarTaskLayout && newItem is EmptyCalendarTaskLayout -> true
            else -> false
        }
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        return when {
            oldItem is EmptyProjectTodoItem && newItem is EmptyProjectTodoItem -> true
            oldItem is TodoColumnHeaderItem && newItem is TodoColumnHeaderItem -> oldItem.columnId == newItem.columnId
            oldItem is TaskDetailsItem && newItem is TaskDetailsItem -> oldItem.hasSameTaskContent(newItem)
            // ShowCompletedTasksItem works the other way round: identity comes from uniqueId and
            // its contents are always equal. A new uniqueId therefore shows up as a removal plus
            // an insertion, not an update.
            oldItem is ShowCompletedTasksItem && newItem is ShowCompletedTasksItem -> oldItem.uniqueId == newItem.uniqueId
            oldItem is ShowNoDeadlineTasksItem && newItem is ShowNoDeadlineTasksItem -> true
            oldItem is EmptyFilterSelectionsResultItem && newItem is EmptyFilterSelectionsResultItem -> true
            oldItem is EmptyCalendarTaskLayout && newItem is EmptyCalendarTaskLayout -> true
            else -> false
        }
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        // Collects string keys naming each changed part, so the view holder can refresh only those
        // parts.
        val payloads = mutableListOf<String>()

        when {
            // Only task rows produce keys; for every other type the list stays empty.
            oldItem is TaskDetailsItem && newItem is TaskDetailsItem -> {
                with(payloads) {
                    if (oldItem.task.name != newItem.task.name) {
                        add("task_name")
                    }
                    if (oldItem.assigneeUrl != newItem.assigneeUrl) add("assignee_url")
                    if (oldItem.task.teamId != newItem.task.teamId) add("assignee_id")
                    if (oldItem.task.description != newItem.task.description) add("description")
                    if (oldItem.hasSubtasks != newItem.hasSubtasks) add("has_checklist")
                    if (oldItem.hasAttachments != newItem.hasAttachments) add("has_attachment")
                    if (oldItem.task.repeatTypeId != newItem.task.repeatTypeId) add("repeat_id")
                    // Example: a task whose name and start date both changed yields [task_name,
                    // plan_date], in the order the checks run.
                    if (oldItem.startDate != newItem.startDate) add("plan_date")
                }
            }
        }

        // An empty list becomes null, which makes the adapter do a full rebind instead of a
        // partial one. This also happens when task rows differ only in fields this method does not
        // check.
        return payloads.ifEmpty { null }
    }
}
