/*
 * A user row with checked and enabled flags, shown with the checkable-user layout.
 */
package app.ui.items

import app.views.ListItem
import ru.cylara.R

class UserCheckableItem(
	val id: Int,
	val name: String,
	val photoUrl: String,
	val checked: Boolean,
	val enabled: Boolean
) : ListItem {

	override val layoutRes = R.layout.item_user_checkable
}
