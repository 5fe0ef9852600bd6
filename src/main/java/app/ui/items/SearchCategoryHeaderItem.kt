/*
 * A header row carrying a category string, shown with the search-category-header layout.
 */
package app.ui.items

import app.views.ListItem
import ru.cylara.R

class SearchCategoryHeaderItem(
	val category: String
) : ListItem {

	override val layoutRes: Int
		get() = R.layout.item_search_category_header
}
