/*
 * Matches and compares two kinds of selectable rows for DiffUtil, each paired by id.
 * areContentsTheSame returns false at the first differing field and returns true only when every
 * listed field of a same-type pair matches.
 */
package app.push.diff

import androidx.recyclerview.widget.DiffUtil
import app.views.ListItem
import app.ui.items.SelectableItem
import app.ui.items.SelectableUserItem

class SectionDiffCallback2 : DiffUtil.ItemCallback<ListItem>() {
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        when {
            oldItem is SelectableItem && newItem is SelectableItem -> {
                // id is checked again here even though areItemsTheSame already pairs by it, so a
                // contents check on rows with different ids still gives false.
                if (oldItem.id != newItem.id) return false
                if (oldItem.isSelected != newItem.isSelected) return false
                if (oldItem.name != newItem.name) return false
                if (oldItem.project != newItem.project) return false
            }
            oldItem is SelectableUserItem && newItem is SelectableUserItem -> {
                if (oldItem.id != newItem.id) return false
                if (oldItem.checked != newItem.checked) return false
                if (oldItem.name != newItem.name) return false
                if (oldItem.enabled != newItem.enabled) return false
                if (oldItem.project != newItem.project) return false
            }
            else -> return false
        }
        // Only a same-type pair whose compared fields all match gets here, because every other
        // path has already returned.
        return true
    }

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            oldItem is SelectableItem && newItem is SelectableItem -> {
                oldItem.id == newItem.id
            }
            oldItem is SelectableUserItem && newItem is SelectableUserItem  -> {
                oldItem.id == newItem.id
            }
            else -> false
        }
    }
}
