/*
 * A data-class row for a removable team member, equal when id, name and photo match.
 */
package app.ui.items

import app.views.ListItem
import ru.cylara.R

data class DeletableTeamMemberItem(
	val userId: Int,
	val name: String,
	val photoUrl: String
) : ListItem {

	override val layoutRes = R.layout.item_deletable_team_member
}
