/*
 * List row model that holds no data; its only content is its layout resource.
 */
package app.ui.items

import app.views.ListItem
import ru.cylara.R

class EmptyFilterSelectionsResultItem : ListItem {

    override val layoutRes get() = R.layout.item_empty_filter_selections_result
}
