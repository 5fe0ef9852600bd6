/*
 * Shows a project's team members with delete buttons, plus an empty-team row and an empty-search
 * row, each picked by item class. setItems replaces the list and redraws all rows.
 */
package ru.cylara.ui.adapters

import android.widget.TextView
import app.ui.items.DeletableTeamMemberItem
import app.ui.items.EmptySearchResultItem
import app.ui.items.EmptyUsersInTeamItem
import app.views.ListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import ru.cylara.R

/**
 * The project's team; a member's delete button passes the member's user id to onDelete. An empty
 * team and an empty search each show their own row.
 */
class EditTeamAdapter(private val onDelete: (Int) -> Unit) : ListDelegationAdapter<List<Any>>(
    AdapterDelegatesManager<List<Any>>()
        .addDelegate(R.layout.item_deletable_team_member, adapterDelegate<DeletableTeamMemberItem, Any>(R.layout.item_deletable_team_member) {
            /**
             * Views are looked up once per created holder; bind only updates the name.
             */
            val name = findViewById<TextView>(R.id.userName)
            /**
             * item is read when the button is clicked, so a reused holder passes the user id of
             * the member it currently shows.
             */
            findViewById<android.view.View>(R.id.deleteButton).setOnClickListener { onDelete(item.userId) }
            bind { name.text = item.name }
        })
        .addDelegate(R.layout.item_empty_users_in_team, adapterDelegate<EmptyUsersInTeamItem, Any>(R.layout.item_empty_users_in_team) {})
        .addDelegate(R.layout.item_empty_search_result, adapterDelegate<EmptySearchResultItem, Any>(R.layout.item_empty_search_result) {})
) {
    // A List<ListItem> can be assigned to the List<Any> items because List is covariant. The
    // caller must pass only the three item classes registered above.
    fun setItems(list: List<ListItem>) {
        items = list
        notifyDataSetChanged()
    }
}
