/*
 * Compares team-member rows and two empty-state placeholders for an adapter's DiffUtil. A member
 * row is identified by userId and rebound only when its name or photoUrl changes. Placeholders of
 * the same type always match; mixed types never do.
 */
package app.push.diff

import androidx.recyclerview.widget.DiffUtil
import app.ui.items.DeletableTeamMemberItem
import app.ui.items.EmptySearchResultItem
import app.ui.items.EmptyUsersInTeamItem
import app.views.ListItem

class MailNotificationDiffCallback : DiffUtil.ItemCallback<ListItem>() {

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            oldItem is DeletableTeamMemberItem && newItem is DeletableTeamMemberItem -> {
                // No other member fields are compared, so a change to any of them alone does not
                // rebind the row.
                oldItem.name == newItem.name && oldItem.photoUrl == newItem.photoUrl
            }

            oldItem is EmptyUsersInTeamItem && newItem is EmptyUsersInTeamItem -> true
            oldItem is EmptySearchResultItem && newItem is EmptySearchResultItem -> true
            else -> false
        }
    }

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            oldItem is DeletableTeamMemberItem && newItem is DeletableTeamMemberItem -> {
                oldItem.userId == newItem.userId
            }

            oldItem is EmptyUsersInTeamItem && newItem is EmptyUsersInTeamItem -> true
            oldItem is EmptySearchResultItem && newItem is EmptySearchResultItem -> true
            else -> false
        }
    }
}
