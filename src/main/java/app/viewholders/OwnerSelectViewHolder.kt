/*
 * RecyclerView row holder for choosing an owner, which resolves its user view and radio button
 * once and keeps them in a UserRadioBinding. The adapter supplies a callback taking an Int, so the
 * holder itself keeps no selection state.
 */
package app.viewholders

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.bindings.UserRadioBinding
import ru.cylara.R
import ru.cylara.core.ui.views.UserView

class OwnerSelectViewHolder(
    view: View,
    val selectOwnerCallback: (Int) -> Unit
) : RecyclerView.ViewHolder(view) {

    val binding: UserRadioBinding

    init {
        // The row root must be a LinearLayout; the same instance is passed as the first two
        // binding arguments.
        val layout = view as LinearLayout
        // A missing child view makes the lookup throw a NullPointerException naming that ID, when
        // the holder is built.
        val teamMember = ViewBindings.findChildViewById<UserView>(view, R.id.teamMember)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.teamMember))
        val userIsOwnerState = ViewBindings.findChildViewById<RadioButton>(view, R.id.userIsOwnerState)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.userIsOwnerState))
        binding = UserRadioBinding(layout, layout, teamMember, userIsOwnerState, 1)
    }

}
