/*
 * RecyclerView row holder for a checkable user item, which resolves the user view and checkbox
 * once into a UserItemBinding. Check changes are reported through OnItemCheckedListener with a
 * position, so the holder keeps no checked state itself.
 */
package app.viewholders

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import userbindings.UserItemBinding
import ru.cylara.R
import ru.cylara.core.ui.views.UserView

class UserViewHolder(view: View, val callback: OnItemCheckedListener) :
    RecyclerView.ViewHolder(view) {

    val binding: UserItemBinding

    init {
        // The root must be a LinearLayout; the same instance fills the first two binding
        // arguments.
        val layout = view as LinearLayout
        // Missing user or checkbox views make construction throw a NullPointerException with the
        // resource name.
        val user = ViewBindings.findChildViewById<UserView>(view, R.id.user)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.user))
        val userCheckedState = ViewBindings.findChildViewById<AppCompatCheckBox>(view, R.id.userCheckedState)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.userCheckedState))
        binding = UserItemBinding(layout, layout, user, userCheckedState, 3)
    }

    /**
     * Receives the row position and its new checked state on each check change.
     */
    interface OnItemCheckedListener {
        fun onItemChecked(position: Int, isChecked: Boolean)
    }

}
