/*
 * Shows notifications in a RecyclerView. Each item's layout resource is its view type, so
 * onCreateViewHolder inflates that layout directly. Only NotificationItem rows get data bound;
 * other rows, such as the empty-list row, stay as inflated. An ItemTouchHelper added on attach
 * lets only notification rows be swiped. NotificationsDiff matches rows when a new list is
 * submitted.
 */
package app.checklist

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.items.NotificationItem
import app.views.ListItem
import ru.cylara.databinding.ItemNotificationBinding

/**
 * The notification list: NotificationItem rows and the empty-list row. A tap on a row with a link
 * calls [onLinkClick] (link, id), on any other row [onItemClick] (id); a row swiped aside is
 * passed to [onItemDismiss] (id).
 */
class NotificationsAdapter(
    private val onItemClick: (String) -> Unit,
    private val onItemDismiss: (String) -> Unit,
    private val onLinkClick: (String?, String) -> Unit,
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(NotificationsDiff) {

    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemViewType(position: Int) = getItem(position).layoutRes

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows of any other kind carry no data to show.
        val item = getItem(position) as? NotificationItem ?: return
        with(ItemNotificationBinding.bind(holder.itemView)) {
            time.text = item.time
            projectName.text = item.projectName
            // A null project or task name hides its line rather than leaving it blank.
            projectName.isVisible = item.projectName != null
            taskName.text = item.taskName
            taskName.isVisible = item.taskName != null
            description.text = item.description
            // Unread notifications stand out in bold.
            description.setTypeface(null, if (item.read) Typeface.NORMAL else Typeface.BOLD)
            // The listener is set again on each bind, so a recycled row reports the id and link of
            // the item it now shows.
            root.setOnClickListener {
                if (item.link != null) onLinkClick(item.link, item.id) else onItemClick(item.id)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        ItemTouchHelper(SwipeToDismiss()).attachToRecyclerView(recyclerView)
    }

    private inner class SwipeToDismiss :
        ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

        override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            val position = viewHolder.bindingAdapterPosition
            // A row that is not a notification, or one no longer in the adapter, gets 0 here and
            // cannot be swiped.
            val swipeable = position != RecyclerView.NO_POSITION && getItem(position) is NotificationItem
            return if (swipeable) super.getSwipeDirs(recyclerView, viewHolder) else 0
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder,
        ) = false

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            val position = viewHolder.bindingAdapterPosition
            val item = if (position == RecyclerView.NO_POSITION) null else getItem(position) as? NotificationItem
            // The adapter does not remove the row itself; it goes once the caller submits a list
            // without it. When no notification is found at the position, the row is notified as
            // changed instead, so it is drawn again rather than left swiped off.
            if (item != null) onItemDismiss(item.id) else notifyItemChanged(position)
        }
    }

    private object NotificationsDiff : DiffUtil.ItemCallback<ListItem>() {
        /**
         * Notifications match by id. Other rows match when they are of the same class, so one
         * empty-list row replaces another in place. A notification never matches another kind of
         * row.
         */
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) = when {
            oldItem is NotificationItem && newItem is NotificationItem -> oldItem.id == newItem.id
            else -> oldItem.javaClass == newItem.javaClass && oldItem !is NotificationItem
        }

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) =
            if (oldItem is NotificationItem) oldItem == newItem else areItemsTheSame(oldItem, newItem)
    }
}
