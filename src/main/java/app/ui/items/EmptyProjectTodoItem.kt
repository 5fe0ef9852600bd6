/*
 * List row model that holds no data and exposes its layout resource through both layoutId and
 * layoutRes.
 */
package app.ui.items

import androidx.annotation.LayoutRes
import app.views.ListItem
import ru.cylara.R

class EmptyProjectTodoItem : ListItem {

    @LayoutRes
    val layoutId = R.layout.item_empty_project_todo

    override val layoutRes get() = layoutId
}
