/*
 * Adapter delegate for read-only team member rows. It claims items by the team-member layout
 * resource and inflates that layout. On each bind it sets the member's name and loads the photo,
 * ignoring payloads.
 */
package app.items

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.ui.TeamMemberViewHolder
import app.ui.items.TeamMemberItem
import app.livedata.loadImage
import app.views.ListItem
import ru.cylara.R

class TeamMemberDelegate : BaseAdapterDelegate<TeamMemberItem, ListItem, TeamMemberViewHolder>() {
	override fun onCreateViewHolder(parent: RecyclerView): TeamMemberViewHolder {
		val view = LayoutInflater.from(parent.context).inflate(R.layout.item_team_member, parent, false)

		return TeamMemberViewHolder(view)
	}

	override fun isForViewType(item: ListItem, items: MutableList<ListItem>, position: Int): Boolean {
		return item.layoutRes == R.layout.item_team_member
	}

	override fun onBindViewHolder(
		item: TeamMemberItem,
		holder: TeamMemberViewHolder,
		payloads: MutableList<Any>
	) {
		val binding = holder.binding

		binding.userName.text = item.name
		binding.userPhoto.loadImage(item.photoUrl)
	}
}
