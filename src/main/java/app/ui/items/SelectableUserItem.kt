/*
 * A user row with enabled and checked flags and an optional project, shown with the
 * selectable-user layout; as a plain class it compares by identity.
 */
package app.ui.items

import app.views.ListItem
import ru.cylara.R
import tasks.ProjectModel

class SelectableUserItem(
	val id: Int,
	val name: String,
	val photoUrl: String,
	val enabled: Boolean,
	val checked: Boolean,
	val project: ProjectModel?
) : ListItem {

	override val layoutRes = R.layout.item_task_user_selectable
}
