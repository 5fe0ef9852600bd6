/*
 * A data-class variant of the selectable project row, compared by id, name and selection flag.
 */
package app.ui.items

import app.views.ListItem
import ru.cylara.R

data class SelectableProjectItem(
	val projectId: String,
	val name: String,
	val isSelected: Boolean
) : ListItem {

	override val layoutRes = R.layout.item_project_selectable
}
