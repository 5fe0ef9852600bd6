/*
 * Tells an adapter's DiffUtil how to compare detail rows. Two rows match only when both are the
 * same handled type, either the empty-notifications placeholder or a DetailsItem. Any other
 * pairing, mixed types included, counts as a different row.
 */
package app.push.diff

import androidx.recyclerview.widget.DiffUtil
import app.ui.items.DetailsItem
import app.ui.items.EmptyNotificationsItem
import app.views.ListItem

class DetailsDiffCallback : DiffUtil.ItemCallback<ListItem>() {

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            // There is only one kind of empty placeholder, so any two are the same row and never
            // need rebinding.
            oldItem is EmptyNotificationsItem && newItem is EmptyNotificationsItem -> true
            oldItem is DetailsItem && newItem is DetailsItem -> {
                // The eight fields compared here decide whether a row already paired by id must be
                // rebound; other fields of DetailsItem are ignored.
                oldItem.title == newItem.title && oldItem.subtitle == newItem.subtitle && oldItem.description == newItem.description && oldItem.startDate == newItem.startDate && oldItem.dueDate == newItem.dueDate && oldItem.ownerName == newItem.ownerName && oldItem.assigneeName == newItem.assigneeName && oldItem.isCompleted == newItem.isCompleted
            }

            else -> false
        }
    }

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            oldItem is EmptyNotificationsItem && newItem is EmptyNotificationsItem -> true
            // Identity rests on id alone, so a task whose title changes stays the same row and is
            // updated in place.
            oldItem is DetailsItem && newItem is DetailsItem -> oldItem.id == newItem.id

            else -> false
        }
    }
}
