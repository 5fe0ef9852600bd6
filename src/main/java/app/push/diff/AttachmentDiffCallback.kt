/*
 * Matches and compares rows of a team list for DiffUtil: member rows pair by userId and stay
 * unchanged while name and photoUrl match. Rows of different types are never the same item or the
 * same content.
 */
package app.push.diff

import androidx.recyclerview.widget.DiffUtil
import app.views.ListItem
import app.ui.items.AddToTeamItem
import app.ui.items.ShowTeamItem
import app.ui.items.TeamMemberItem

class AttachmentDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            oldItem is TeamMemberItem && newItem is TeamMemberItem -> {
                oldItem.run {
                    name == newItem.name
                            && photoUrl == newItem.photoUrl
                }
            }
            oldItem is AddToTeamItem && newItem is AddToTeamItem -> true
            oldItem is ShowTeamItem && newItem is ShowTeamItem -> {
                oldItem.teamName == newItem.teamName
            }
            else -> false
        }
    }

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            oldItem is TeamMemberItem && newItem is TeamMemberItem -> {
                oldItem.userId == newItem.userId
            }
            oldItem is AddToTeamItem && newItem is AddToTeamItem -> true
            // Any two ShowTeamItem rows count as one item, so a renamed team shows as a change of
            // that row rather than a removal and an insertion.
            oldItem is ShowTeamItem && newItem is ShowTeamItem -> true
            else -> false
        }
    }
}
