package ru.cylara.ui.adapters

import android.widget.RadioButton
import android.widget.TextView
import app.ui.items.EmptySearchResultItem
import app.ui.items.UserItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import ru.cylara.R

/**
 * The team as owner candidates: the owner's row is checked, inactive users are disabled, and a tap
 * on an enabled row passes the user's id to onOwnerClick. An empty search shows its own row.
 */
class SelectOwnerAdapter(private val onOwnerClick: (Int) -> Unit) : ListDelegationAdapter<List<Any>>(
    AdapterDelegatesManager<List<Any>>()
        .addDelegate(R.layout.item_user_selectable, adapterDelegate<UserItem, Any>(R.layout.item_user_selectable) {
            val name = findViewById<TextView>(R.id.userName)
            val radioButton = findViewById<RadioButton>(R.id.userIsOwnerState)
            itemView.setOnClickListener { if (item.enabled) onOwnerClick(item.id) }
            bind {
                name.text = item.name
                radioButton.isChecked = item.checked
                itemView.isEnabled = item.enabled
                radioButton.isEnabled = item.enabled
            }
        })
        .addDelegate(R.layout.item_empty_search_result, adapterDelegate<EmptySearchResultItem, Any>(R.layout.item_empty_search_result) {})
) {
    fun submitList(list: List<Any>) {
        items = list
        notifyDataSetChanged()
    }
}
