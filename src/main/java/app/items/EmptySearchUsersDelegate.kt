/*
 * Adapter delegate for the empty user-search row: it inflates the row into an invite view holder
 * that carries the callback, and on bind shows the secondary hint view only when the item asks for
 * it.
 */
package app.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.click.DialogClickListener
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import app.ui.items.EmptySearchUsersItem
import ru.cylara.R
import app.viewholders.InviteViewHolder
import app.views.ListItem

class EmptySearchUsersDelegate(
    val callback: InviteViewHolder.OnInviteListener
) : AbsListItemAdapterDelegate<EmptySearchUsersItem, ListItem, InviteViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): InviteViewHolder {
        return InviteViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_empty_search_users, parent, false),
            callback
        )
    }

    /**
     * Matching is by layout resource, so any item reporting this layout must be an
     * EmptySearchUsersItem, because the base class passes it to the typed bind method.
     */
    override fun isForViewType(item: ListItem, items: MutableList<ListItem>, position: Int): Boolean =
        item.layoutRes == R.layout.item_empty_search_users

    override fun onBindViewHolder(item: EmptySearchUsersItem, holder: InviteViewHolder, payloads: MutableList<Any>) {
        item.apply {
            holder.binding.apply {
                if (showHint) {
                    secondary.visibility = View.VISIBLE
                    // The holder itself is wrapped as the click target here.
                    secondary.setOnClickListener(DialogClickListener(17, holder))
                } else {
                    secondary.visibility = View.GONE
                }
            }
        }
    }
}
