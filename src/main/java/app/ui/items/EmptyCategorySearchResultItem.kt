/*
 * List row model for an empty category search result, carrying its message text and a zero indent.
 */
package app.ui.items

import app.views.ListItem
import decoration.Indentable
import ru.cylara.R

class EmptyCategorySearchResultItem(
    val emptyCategorySearchResultText: String,
) : ListItem, Indentable {

    override val layoutRes get() = R.layout.item_empty_category_search_result

    override val indent = 0f

}
