/*
 * A row showing a team name, which may be null.
 */
package app.ui.items

import app.views.ListItem
import ru.cylara.R

class ShowTeamItem(
	val teamName: String?
) : ListItem {

	override val layoutRes = R.layout.item_show_team
}
