/*
 * RecyclerView row holder for an invite item, which resolves its child views once at construction
 * and stores them in a StatusBinding. It also keeps an OnInviteListener supplied by the adapter
 * for invite actions.
 */
package app.viewholders

import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ru.cylara.R
import ru.cylara.core.ui.views.ZeroDataView
import ui.binding.StatusBinding

class InviteViewHolder(view: View, val callback: OnInviteListener) : RecyclerView.ViewHolder(view) {

    val binding: StatusBinding

    init {
        // Each lookup throws a NullPointerException naming the missing ID, so a row layout lacking
        // imageItem or invite fails when the holder is created.
        val imageItem = ViewBindings.findChildViewById<ZeroDataView>(view, R.id.imageItem)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imageItem))
        val invite = ViewBindings.findChildViewById<Button>(view, R.id.invite)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.invite))
        // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
        binding = StatusBinding(view as ConstraintLayout, imageItem, invite, 2)
    }

    interface OnInviteListener {

        fun onInvite()

    }

}
