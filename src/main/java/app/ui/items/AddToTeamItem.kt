/*
 * A list row with no data that always maps to the add-to-team layout.
 */
package app.ui.items

import app.views.ListItem
import ru.cylara.R

class AddToTeamItem : ListItem {

	override val layoutRes = R.layout.item_add_to_team
}
