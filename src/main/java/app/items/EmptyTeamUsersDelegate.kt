/*
 * Adapter delegate for the static empty-team-users row: it inflates the layout into its view
 * holder and binds nothing afterwards.
 */
package app.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.cylara.R
import team.EmptyTeamUsersViewHolder
import app.views.ListItem

class EmptyTeamUsersDelegate(
) : AbsListItemAdapterDelegate<ListItem, ListItem, EmptyTeamUsersViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): EmptyTeamUsersViewHolder {
        return EmptyTeamUsersViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_empty_users_in_team, parent, false)
        )
    }

    /**
     * Any ListItem reporting this layout resource is accepted, and since the delegate's item type
     * is ListItem itself, no narrower type is required.
     */
    override fun isForViewType(item: ListItem, items: MutableList<ListItem>, position: Int): Boolean =
        item.layoutRes == R.layout.item_empty_users_in_team

    override fun onBindViewHolder(item: ListItem, holder: EmptyTeamUsersViewHolder, payloads: MutableList<Any>) {
        // The layout is static, nothing to bind
    }
}
