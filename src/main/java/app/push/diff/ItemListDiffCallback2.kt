/*
 * Diffs two fixed lists of project rows by position for DiffUtil, with an optional zero-data row.
 * Project rows pair by projectId, and their contents compare name, edit mode, tasks, group flag,
 * selection and color. When a pair is the same item with changed contents, getChangePayload sends
 * a Bundle of new values so the row can update only those fields.
 */
package app.push.diff

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import app.ui.items.LayoutItem
import app.ui.items.ProjectItem
import app.ui.items.ZeroDataItem

class ItemListDiffCallback2: DiffUtil.Callback {

    /**
     * Both lists are read by index in every callback, so they must not change while DiffUtil is
     * running.
     */
    val oldItems: List<LayoutItem>
    val newItems: List<LayoutItem>

    constructor(oldItems: List<LayoutItem>, newItems: List<LayoutItem>) : super() {
        this.oldItems = oldItems
        this.newItems = newItems
    }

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
            oldItem is ProjectItem && newItem is ProjectItem -> {
                oldItem.run {
                    projectName == newItem.projectName
                            && inEditMode == newItem.inEditMode
                            && tasks == newItem.tasks
                            && isGroupProject == newItem.isGroupProject
                            && isSelected == newItem.isSelected
                            && color == newItem.color
                }
            }

            oldItem is ZeroDataItem && newItem is ZeroDataItem -> true
            else -> false
        }
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        return when {
            oldItem is ProjectItem && newItem is ProjectItem -> {
                oldItem.run {
                    projectId == newItem.projectId
                }
            }
            oldItem is ZeroDataItem && newItem is ZeroDataItem -> true

            else -> false
        }
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        return Bundle().apply {
            if(oldItem is ProjectItem && newItem is ProjectItem) {
                oldItem.run {
                    if(projectName != newItem.projectName) putString("name", newItem.projectName)
                    if(inEditMode != newItem.inEditMode) putBoolean("edit_mode", newItem.inEditMode)

                    // is_selected and is_group_project are put for every project pair, whether or
                    // not they changed, so the Bundle is never empty for project rows; a rename,
                    // for example, yields name, is_selected and is_group_project. Changes to tasks
                    // or color add no key.
                    putBoolean("is_selected", newItem.isSelected)
                    putBoolean("is_group_project", newItem.isGroupProject)
                }
            }
        }.let { return if(it.isEmpty) null else it }
    }
}
