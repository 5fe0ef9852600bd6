/*
 * A checklist row model where the checklist may be null, expanded is mutable and editable is
 * fixed.
 */
package app.ui.items

import app.views.ListItem
import data.model.ProjectTaskChecklistDTO
import ru.cylara.R

class ChecklistItem(
	val checklist: ProjectTaskChecklistDTO?,
	var expanded: Boolean,
	val editable: Boolean
) : ListItem {

	override val layoutRes = R.layout.item_checklist
}
