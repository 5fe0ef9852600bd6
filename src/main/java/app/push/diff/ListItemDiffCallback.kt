/*
 * Matches and compares rows of a checkable user list for DiffUtil.
 */
package app.push.diff

import androidx.recyclerview.widget.DiffUtil
import app.views.ListItem
import app.ui.items.EmptySearchUsersItem
import app.ui.items.UserCheckableItem

class ListItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            // A row is rebound when its name, enabled state, photoUrl or checked state differs; a
            // change in any other field of UserCheckableItem leaves the row as it is.
            oldItem is UserCheckableItem && newItem is UserCheckableItem -> {
                oldItem.name == newItem.name
                        && oldItem.enabled == newItem.enabled
                        && oldItem.photoUrl == newItem.photoUrl
                        && oldItem.checked == newItem.checked
            }
            oldItem is EmptySearchUsersItem && newItem is EmptySearchUsersItem -> true
            else -> false
        }
    }

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            oldItem is UserCheckableItem && newItem is UserCheckableItem -> {
                // Users pair by id, so a changed name or check state moves nothing and only
                // updates the row in place.
                oldItem.id == newItem.id
            }
            oldItem is EmptySearchUsersItem && newItem is EmptySearchUsersItem -> true
            else -> false
        }
    }
}
