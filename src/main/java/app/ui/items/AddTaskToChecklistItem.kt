/*
 * A list row that carries an expanded flag and always maps to the add-to-checklist layout.
 */
package app.ui.items

import app.views.ListItem
import ru.cylara.R

class AddTaskToChecklistItem(
	val expanded: Boolean
) : ListItem {

	override val layoutRes: Int
		get() = R.layout.item_add_task_to_checklist
}
