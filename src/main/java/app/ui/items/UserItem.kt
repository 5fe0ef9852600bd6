/*
 * Has the same fields as UserCheckableItem but is shown with the selectable-user layout.
 */
package app.ui.items

import app.views.ListItem
import ru.cylara.R

class UserItem(
	val id: Int,
	val name: String,
	val photoUrl: String,
	val checked: Boolean,
	val enabled: Boolean) : ListItem {

	override val layoutRes = R.layout.item_user_selectable
}
