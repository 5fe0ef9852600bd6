/*
 * Matches and compares rows of a task's file list for DiffUtil: files pair by fileId, and the
 * add-file row pairs with any other add-file row and never changes.
 */
package app.push.diff

import androidx.recyclerview.widget.DiffUtil
import app.views.ListItem
import app.ui.items.AddTaskFileItem
import app.ui.items.TaskFileItem

class MemberDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            oldItem is TaskFileItem && newItem is TaskFileItem -> {
                oldItem.run {
                    // taskId is part of the contents, not of the identity, so the same fileId
                    // under another taskId counts as one item whose contents changed.
                    taskId == newItem.taskId
                            && name == newItem.name
                            && sizeBytes == newItem.sizeBytes
                            && openingFileExtType == newItem.openingFileExtType
                            && url == newItem.url
                            && isImage == newItem.isImage
                }
            }
            oldItem is AddTaskFileItem && newItem is AddTaskFileItem -> true
            else -> false
        }
    }

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            oldItem is TaskFileItem && newItem is TaskFileItem -> {
                oldItem.fileId == newItem.fileId
            }
            oldItem is AddTaskFileItem && newItem is AddTaskFileItem -> true
            else -> false
        }
    }
}
