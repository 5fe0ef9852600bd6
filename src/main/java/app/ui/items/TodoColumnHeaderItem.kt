package app.ui.items

import androidx.annotation.LayoutRes
import app.views.ListItem
import ru.cylara.R

/**
 * Has no equals override, so two headers are equal only when they are the same instance.
 */
class TodoColumnHeaderItem(
    val columnId: String,
    val columnName: String,
    val isExpanded: Boolean,
) : ListItem {

    @LayoutRes
    val layoutId = R.layout.item_todo_column_header

    override val layoutRes get() = layoutId
}
