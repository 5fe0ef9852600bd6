/*
 * List row model that exposes its layout resource and a showHint flag, which defaults to true.
 */
package app.ui.items

import androidx.annotation.LayoutRes
import app.views.ListItem
import ru.cylara.R

class EmptySearchUsersItem(
    val showHint: Boolean = true,
) : ListItem {

    @LayoutRes
    val layoutId = R.layout.item_empty_search_users

    override val layoutRes get() = layoutId
}
