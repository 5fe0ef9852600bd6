/*
 * A placeholder row without data, always shown with the no-suitable-tasks layout.
 */
package app.ui.items

import app.views.ListItem
import ru.cylara.R

class NoSuitableTasksItem : ListItem {

	override val layoutRes: Int
		get() = R.layout.item_no_suitable_tasks
}
