/*
 * Compares two snapshots of task-table rows by position for DiffUtil and supplies keys for partial
 * updates. Depending on the type, rows are paired by taskId, column id or uniqueId, and mixed
 * types never match. Paired task rows are compared across twenty fields. When they differ,
 * getChangePayload lists which of eleven tracked fields changed, so the row can be refreshed in
 * part. The lists are held by reference and must stay unchanged while the diff runs.
 */
package app.push.diff

import androidx.recyclerview.widget.DiffUtil
import app.ui.items.EmptyFilterSelectionsResultItem
import app.ui.items.EmptyProjectTodoItem
import app.ui.items.EmptySearchResultItem
import app.ui.items.EmptyTaskDetailsItem
import app.ui.items.ShowCompletedTasksItem
import app.ui.items.TaskTableItem
import app.ui.items.TodoColumnHeaderItem
import app.views.ListItem
import color.isSameTodoColumn

class TaskDiffCallback(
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

            oldItem is TaskTableItem && newItem is TaskTableItem -> {
                // A difference in any of these twenty fields marks the row as changed and leads
                // DiffUtil to ask for a payload. Fields such as state, factDate, repeatRule or the
                // shouldShow flags count here but have no payload key.
                if (oldItem.assigneeUrl != newItem.assigneeUrl || oldItem.factDate != newItem.factDate || oldItem.planDate != newItem.planDate || oldItem.state != newItem.state || oldItem.repeatTypeId != newItem.repeatTypeId || oldItem.repeatRule != newItem.repeatRule || oldItem.taskName != newItem.taskName || oldItem.assigneeId != newItem.assigneeId || oldItem.taskOwnerId != newItem.taskOwnerId || oldItem.description != newItem.description || oldItem.hasAttachments != newItem.hasAttachments || oldItem.checklistSize != newItem.checklistSize || oldItem.attachmentsSize != newItem.attachmentsSize || oldItem.hasChecklist != newItem.hasChecklist || oldItem.factArrayDate != newItem.factArrayDate || oldItem.shouldShowDescription != newItem.shouldShowDescription || oldItem.shouldShowAuthor != newItem.shouldShowAuthor || oldItem.shouldShowAssignee != newItem.shouldShowAssignee || oldItem.shouldShowChecklist != newItem.shouldShowChecklist || oldItem.shouldShowFiles != newItem.shouldShowFiles) return false

                true
            }

            oldItem is TodoColumnHeaderItem && newItem is TodoColumnHeaderItem -> {
                // Column headers delegate to isSameTodoColumn, the same check that
                // ItemListDiffCallback uses.
                oldItem.isSameTodoColumn(newItem)
            }

            // ShowCompletedTasksItem contents are always equal, so it is never rebound; it is
            // replaced only when its uniqueId changes.
            oldItem is ShowCompletedTasksItem && newItem is ShowCompletedTasksItem -> true
            oldItem is EmptyFilterSelectionsResultItem && newItem is EmptyFilterSelectionsResultItem -> true
            oldItem is EmptyTaskDetailsItem && newItem is EmptyTaskDetailsItem -> true
            oldItem is EmptySearchResultItem && newItem is EmptySearchResultItem -> true
            else -> false
        }
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        return when {
            oldItem is EmptyProjectTodoItem && newItem is EmptyProjectTodoItem -> true
            oldItem is TodoColumnHeaderItem && newItem is TodoColumnHeaderItem -> oldItem.columnId == newItem.columnId
            // Identity rests on taskId alone, so a renamed task stays the same row and is updated
            // in place.
            oldItem is TaskTableItem && newItem is TaskTableItem -> oldItem.taskId == newItem.taskId
            oldItem is ShowCompletedTasksItem && newItem is ShowCompletedTasksItem -> oldItem.uniqueId == newItem.uniqueId
            oldItem is EmptyFilterSelectionsResultItem && newItem is EmptyFilterSelectionsResultItem -> true
            oldItem is EmptyTaskDetailsItem && newItem is EmptyTaskDetailsItem -> true
            oldItem is EmptySearchResultItem && newItem is EmptySearchResultItem -> true
            else -> false
        }
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        // Keys name the changed parts, in the order of the checks below.
        val payloads = mutableListOf<String>()

        // Only TaskTableItem pairs add keys; every other type returns null.
        when {
            oldItem is TaskTableItem && newItem is TaskTableItem -> {
                with(payloads) {
                    if (oldItem.taskName != newItem.taskName) {
                        add("task_name")
                    }
                    if (oldItem.assigneeUrl != newItem.assigneeUrl) add("assignee_url")
                    if (oldItem.assigneeId != newItem.assigneeId) add("assignee_id")
                    if (oldItem.taskOwnerId != newItem.taskOwnerId) add("owner_id")
                    if (oldItem.description != newItem.description) add("description")
                    if (oldItem.hasChecklist != newItem.hasChecklist) add("has_checklist")
                    if (oldItem.hasAttachments != newItem.hasAttachments) add("has_attachment")
                    if (oldItem.repeatTypeId != newItem.repeatTypeId) add("repeat_id")
                    if (oldItem.planDate != newItem.planDate) add("plan_date")
                    if (oldItem.checklistSize != newItem.checklistSize) add("checklist_size")
                    // Example: if checklistSize goes from 2 to 3 while hasChecklist stays true,
                    // the result is [checklist_size].
                    if (oldItem.attachmentsSize != newItem.attachmentsSize) {
                        add("attachment_size")
                    }
                }
            }
        }

        // An empty list is returned as null. A row that differs only in an untracked field, for
        // example state, therefore gets a full rebind with no payload.
        return payloads.ifEmpty { null }
    }
}
