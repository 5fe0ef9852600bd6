/*
 * Adapter delegate for group header rows. It inflates the group header layout into a
 * GroupHeaderViewHolder that carries the shared callback. On each bind it shows the item's project
 * name in the holder's footer and sends taps on that footer to the holder's onClick.
 */
package ui.tasks.delegates

import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import app.ui.items.GroupHeaderItem
import app.views.ListItem
import ru.cylara.R
import ui.holders.GroupHeaderViewHolder

internal class GroupHeaderDelegate(private val callback: GroupHeaderViewHolder.Callback) :
    AbsListItemAdapterDelegate<GroupHeaderItem, ListItem, GroupHeaderViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): GroupHeaderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_group_header_task, parent, false)
        return GroupHeaderViewHolder(view!!, callback)
    }

    /**
     * Matches by layout resource rather than by class, so any ListItem that reports this layout is
     * claimed. The base delegate then casts it to GroupHeaderItem for binding.
     */
    override fun isForViewType(item: ListItem, items: MutableList<ListItem>, position: Int): Boolean =
        item.layoutRes == R.layout.item_group_header_task

    override fun onBindViewHolder(item: GroupHeaderItem, holder: GroupHeaderViewHolder, payloads: MutableList<Any>) {
        // The click listener is replaced on every bind, so a recycled holder always reports the
        // item it currently shows.
        with(holder.binding) {
            (footer as TextView).text = item.projectName
            (footer as TextView).setOnClickListener {
                holder.onClick(item = item)
            }
        }
    }
}
