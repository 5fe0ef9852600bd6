/*
 * Matches and compares checklist rows for DiffUtil: rows pair by checklistId and stay unchanged
 * only while name, isDone, expanded and editable all match.
 */
package app.push.diff

import androidx.recyclerview.widget.DiffUtil
import app.views.ListItem
import app.ui.items.AddTaskToChecklistItem
import app.ui.items.ChecklistItem

class CommentDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            oldItem is ChecklistItem && newItem is ChecklistItem -> {
                oldItem.run {
                    checklist.name == newItem.checklist.name
                            && checklist.isDone == newItem.checklist.isDone
                            && expanded == newItem.expanded
                            && editable == newItem.editable
                }
            }
            // Two AddTaskToChecklistItem rows always count as changed, so each diff that keeps
            // this row reports a content change for it and it is bound again.
            oldItem is AddTaskToChecklistItem && newItem is AddTaskToChecklistItem -> false
            else -> false
        }
    }

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            oldItem is ChecklistItem && newItem is ChecklistItem -> {
                oldItem.checklist.checklistId == newItem.checklist.checklistId
            }
            // Any two add-task rows pair up, so the list is expected to hold at most one of them.
            oldItem is AddTaskToChecklistItem && newItem is AddTaskToChecklistItem -> true

            else -> false
        }
    }
}
