/*
 * Drawer row data for one project. It implements LayoutItem, not ListItem, and id just returns
 * projectId, so equality covers all eight constructor fields.
 */
package app.ui.items

import tasks.StatedTasks
import ru.cylara.R

data class ProjectItem(
	val projectId: String,
	val projectName: String,
	val tasks: StatedTasks,
	val inEditMode: Boolean,
	val isGroupProject: Boolean,
	val isSelected: Boolean,
	val color: String?,
	val hasPremium: Boolean,
) : LayoutItem {

	override val layoutRes = R.layout.drawer_item_project

	val id: String
		get() = projectId
}
