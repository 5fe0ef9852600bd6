package app.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.checklist.SelectObserver
import app.ui.items.SelectableUserItem
import app.views.ListItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.cylara.R
import selectable.UserSelectableItemViewHolder

/**
 * A user row of the selection list (item_task_user_selectable): name and photo, checked when it
 * is the current one; a tap on an enabled row reports the user's id and kind.
 */
class UserSelectableDelegate(
    private val callback: SelectObserver,
) : AbsListItemAdapterDelegate<SelectableUserItem, ListItem, UserSelectableItemViewHolder>() {

    override fun isForViewType(item: ListItem, items: MutableList<ListItem>, position: Int) =
        item is SelectableUserItem

    override fun onCreateViewHolder(parent: ViewGroup): UserSelectableItemViewHolder =
        UserSelectableItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_task_user_selectable, parent, false)
        )

    override fun onBindViewHolder(
        item: SelectableUserItem,
        holder: UserSelectableItemViewHolder,
        payloads: MutableList<Any>
    ) {
        val binding = holder.binding
        binding.user.setName(item.name)
        binding.user.setPhoto(item.photoUrl)
        binding.user.isEnabled = item.enabled
        binding.checked.isChecked = item.checked
        binding.root.isEnabled = item.enabled
        binding.root.setOnClickListener { item.project?.let { callback.onItemSelected(item.id, it) } }
    }
}
