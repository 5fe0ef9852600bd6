/*
 * A data-free row that always resolves to the start-global-search layout.
 */
package app.ui.items

import app.views.ListItem
import ru.cylara.R

class StartGlobalSearchItem: ListItem {

	override val layoutRes: Int
		get() = R.layout.item_start_global_search
}
