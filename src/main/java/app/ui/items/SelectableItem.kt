/*
 * A selectable row with id, name and an optional project; it shares item_project_selectable with
 * SelectableProjectItem.
 */
package app.ui.items

import app.views.ListItem
import ru.cylara.R
import tasks.ProjectModel

class SelectableItem(
	val id: String,
	val name: String,
	val isSelected: Boolean,
	val project: ProjectModel?
) : ListItem {

	override val layoutRes = R.layout.item_project_selectable
}
