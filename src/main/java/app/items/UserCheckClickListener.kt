package app.items

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import app.ui.items.UserCheckableItem
import app.viewholders.UserViewHolder
import userbindings.UserItemBinding

/**
 * A tap on a checkable user row: reports the user with the box's state from before the tap, then
 * flips the box. An enabled row that was not checked stops taking taps on its container.
 */
class UserCheckClickListener(
    private val item: UserCheckableItem,
    private val binding: UserItemBinding,
    private val holder: UserViewHolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!item.checked && item.enabled) {
            (binding.container as LinearLayout).apply {
                setOnClickListener(null)
                isClickable = false
            }
        }
        val checkBox = binding.checkBox as AppCompatCheckBox
        holder.callback.onItemChecked(item.id, checkBox.isChecked)
        checkBox.isChecked = !checkBox.isChecked
    }
}
