/*
 * Matches and compares user search results for DiffUtil: users pair by id and stay unchanged while
 * name, photoUrl and enabled match, and the empty-result row pairs with any row of its own type.
 */
package app.push.diff

import androidx.recyclerview.widget.DiffUtil
import app.views.ListItem
import app.ui.items.UserItem
import app.ui.items.EmptySearchResultItem

class ProjectDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            oldItem is UserItem && newItem is UserItem -> {
                oldItem.name == newItem.name
                        && oldItem.photoUrl == newItem.photoUrl
                        && oldItem.enabled == newItem.enabled
            }
            oldItem is EmptySearchResultItem && newItem is EmptySearchResultItem -> true
            else -> false
        }
    }

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            oldItem is UserItem && newItem is UserItem -> {
                // Mixed types, such as a user row that replaces the empty-result row, fall to
                // false, so DiffUtil removes one row and inserts the other.
                oldItem.id == newItem.id
            }
            oldItem is EmptySearchResultItem && newItem is EmptySearchResultItem -> true
            else -> false
        }
    }
}
