/*
 * List row model that holds no data and exposes its layout resource through both layoutId and
 * layoutRes.
 */
package app.ui.items

import androidx.annotation.LayoutRes
import app.views.ListItem
import ru.cylara.R

class EmptySearchResultItem : ListItem {

    @LayoutRes
    val layoutId = R.layout.item_empty_search_result

    override val layoutRes get() = layoutId
}
