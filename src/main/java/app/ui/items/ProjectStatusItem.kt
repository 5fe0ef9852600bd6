/*
 * A board column row model in which projectId is a plain constructor parameter, so it is not
 * stored.
 */
package app.ui.items

import app.views.ListItem
import ru.cylara.R

class ProjectStatusItem(
	val projectColumnId: String,
	projectId: String,
	val name: String,
	val position: Int,
	val collapsed: Boolean
) : ListItem {

	override val layoutRes = R.layout.item_status
}
