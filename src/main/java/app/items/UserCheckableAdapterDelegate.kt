/*
 * Adapter delegate for rows whose layout is item_user_checkable. It creates a UserViewHolder that
 * carries the given check callback. On bind, it fills the user's name, photo and enabled flag and
 * the checkbox state from a UserCheckableItem. The row container gets a click listener unless the
 * item is both disabled and unchecked.
 */
package app.items

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import app.ui.items.UserCheckableItem
import app.views.ListItem
import app.viewholders.UserViewHolder
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.cylara.R
import ru.cylara.core.ui.views.UserView

class UserCheckableAdapterDelegate(
    val callback: UserViewHolder.OnItemCheckedListener,
) : AbsListItemAdapterDelegate<Any, Any, RecyclerView.ViewHolder>() {

    /**
     * Every item given to this adapter must be a ListItem, because this unchecked cast throws
     * ClassCastException otherwise.
     */
    override fun isForViewType(item: Any, items: List<Any>, position: Int) =
        (item as ListItem).layoutRes == R.layout.item_user_checkable

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return UserViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_user_checkable, parent, false),
            callback
        )
    }

    /**
     * Payloads are ignored, so every bind sets all fields from the item.
     */
    override fun onBindViewHolder(item: Any, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val userItem = item as UserCheckableItem
        val userViewHolder = viewHolder as UserViewHolder
        val binding = userViewHolder.binding

        val itemEnabled = userItem.enabled
        val itemChecked = userItem.checked

        (binding.userView as UserView).apply {
            setName(userItem.name)
            setPhoto(userItem.photoUrl)
            isEnabled = itemEnabled
        }
        (binding.checkBox as AppCompatCheckBox).apply {
            isChecked = itemChecked
        }
        (binding.container as LinearLayout).apply {
            // A disabled but checked user stays clickable: enabled false and checked true still
            // gets the listener. setOnClickListener also makes the view clickable again, which
            // undoes an earlier isClickable = false on a recycled holder.
            if (!itemEnabled && !itemChecked) {
                isClickable = false
            } else {
                setOnClickListener(UserCheckClickListener(userItem, binding, userViewHolder))
            }
        }
    }
}
