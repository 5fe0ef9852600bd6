/*
 * Adapter delegate for team members that can be removed. It claims list items whose layout
 * resource is the deletable-member layout and inflates that layout into a holder that carries the
 * swipe binder and the delete callback. On bind it attaches swipe handling, a delete click
 * handler, the member's name and the photo.
 */
package app.items

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import swipe.SwipeViewBinder
import app.ui.DeletableTeamMemberViewHolder
import app.ui.items.DeletableTeamMemberItem
import app.views.ListItem
import ru.cylara.R

class DeletableTeamMemberDelegate(
	private val onDelete: (Int) -> Unit,
	private val listener: SwipeViewBinder
) : BaseAdapterDelegate<DeletableTeamMemberItem, ListItem, DeletableTeamMemberViewHolder>() {
	override fun onCreateViewHolder(parent: RecyclerView): DeletableTeamMemberViewHolder {
		val view = LayoutInflater.from(parent.context).inflate(R.layout.item_deletable_team_member, parent, false)

		return DeletableTeamMemberViewHolder(view, listener, onDelete)
	}

	override fun isForViewType(item: ListItem, items: MutableList<ListItem>, position: Int): Boolean {
		return item.layoutRes == R.layout.item_deletable_team_member
	}

	override fun onBindViewHolder(
		item: DeletableTeamMemberItem,
		holder: DeletableTeamMemberViewHolder,
		payloads: MutableList<Any>
	) {
		// Registers the row with the swipe binder under its adapter position at bind time.
		holder.swipeBinder.bind(holder.itemView, holder.adapterPosition)

		val binding = holder.binding

		val deleteButton = binding.deleteButton
		deleteButton.setOnClickListener(DeleteClickListener(holder, 9, item))

		binding.userName.text = item.name
		binding.userPhoto.loadImage(item.photoUrl)
	}

}
