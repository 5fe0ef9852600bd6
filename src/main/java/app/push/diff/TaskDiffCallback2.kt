/*
 * Matches and compares rows of a task tracker list for DiffUtil. Task rows pair by taskId, and the
 * placeholder and empty-state rows pair with any row of their own type. For task pairs that are
 * the same item but differ in contents, getChangePayload names the changed fields so the adapter
 * can update just those parts of the row.
 */
package app.push.diff

import androidx.recyclerview.widget.DiffUtil
import app.views.ListItem
import app.ui.items.EmptyFilterSelectionsResultItem
import app.ui.items.EmptyProjectTodoItem
import app.ui.items.EmptySearchResultItem
import app.ui.items.EmptyTaskDetailsItem
import app.ui.items.EmptyTrackerListItem
import app.ui.items.ShowCompletedTasksItem
import app.ui.items.TaskTrackerDetailsItem

class TaskDiffCallback2 : DiffUtil.ItemCallback<ListItem>() {
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            oldItem is EmptyProjectTodoItem && newItem is EmptyProjectTodoItem -> true
            // A difference in any of these twelve fields makes the task row count as changed and
            // bound again.
            oldItem is TaskTrackerDetailsItem && newItem is TaskTrackerDetailsItem -> {
                oldItem.assigneeUrl == newItem.assigneeUrl
                        && oldItem.factDate == newItem.factDate
                        && oldItem.planDate == newItem.planDate
                        && oldItem.state == newItem.state
                        && oldItem.taskName == newItem.taskName
                        && oldItem.assigneeId == newItem.assigneeId
                        && oldItem.taskOwnerId == newItem.taskOwnerId
                        && oldItem.description == newItem.description
                        && oldItem.hasAttachments == newItem.hasAttachments
                        && oldItem.hasChecklist == newItem.hasChecklist
                        && oldItem.factArrayDate == newItem.factArrayDate
                        && oldItem.weekDays == newItem.weekDays
            }
            // ShowCompletedTasksItem contents never change, but its identity depends on uniqueId,
            // so a new uniqueId removes the old row and inserts a new one instead of rebinding it.
            oldItem is ShowCompletedTasksItem && newItem is ShowCompletedTasksItem ||
                    oldItem is EmptyFilterSelectionsResultItem && newItem is EmptyFilterSelectionsResultItem ||
                    oldItem is EmptyTrackerListItem && newItem is EmptyTrackerListItem ||
                    oldItem is EmptyTaskDetailsItem && newItem is EmptyTaskDetailsItem ||
                    oldItem is EmptySearchResultItem && newItem is EmptySearchResultItem ->
                true
            else -> false
        }
    }

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            oldItem is EmptyProjectTodoItem && newItem is EmptyProjectTodoItem -> true
            oldItem is TaskTrackerDetailsItem && newItem is TaskTrackerDetailsItem -> {
                oldItem.taskId == newItem.taskId
            }
            oldItem is ShowCompletedTasksItem && newItem is ShowCompletedTasksItem -> {
                oldItem.uniqueId == newItem.uniqueId
            }
            oldItem is EmptyFilterSelectionsResultItem && newItem is EmptyFilterSelectionsResultItem ||
                    oldItem is EmptyTrackerListItem && newItem is EmptyTrackerListItem ||
                    oldItem is EmptyTaskDetailsItem && newItem is EmptyTaskDetailsItem ||
                    oldItem is EmptySearchResultItem && newItem is EmptySearchResultItem -> true
            else -> false
        }
    }

    /**
     * Builds a list of string keys, one for each changed field among taskName, assigneeUrl,
     * assigneeId, description, hasChecklist and hasAttachments. For example, a new description
     * plus a new checklist flag give [description, has_checklist]. A change only in dates, state,
     * owner, factArrayDate or weekDays adds no key, so null is returned and the row is bound
     * without a payload.
     */
    override fun getChangePayload(oldItem: ListItem, newItem: ListItem): Any? {
        val payloadList: MutableList<String> = arrayListOf()
        if (oldItem is TaskTrackerDetailsItem && newItem is TaskTrackerDetailsItem) {
            val list: MutableList<String> = arrayListOf()

            if(oldItem.taskName != newItem.taskName) list.add("task_name")
            if(oldItem.assigneeUrl != newItem.assigneeUrl) list.add("assignee_url")
            if(oldItem.assigneeId != newItem.assigneeId) list.add("assignee_id")
            if(oldItem.description != newItem.description) list.add("description")
            if(oldItem.hasChecklist != newItem.hasChecklist) list.add("has_checklist")
            if(oldItem.hasAttachments != newItem.hasAttachments) list.add("has_attachment")

            payloadList.addAll(list)
        }
        // Pairs that are not both task rows also end here with an empty list, so they return null.
        return if(payloadList.isEmpty()) null else payloadList
    }
}
