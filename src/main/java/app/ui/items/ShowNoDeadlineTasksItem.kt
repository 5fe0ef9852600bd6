package app.ui.items

import app.views.ListItem
import java.util.UUID
import ru.cylara.R

/**
 * The item keeps only index, with no stored id.
 */
class ShowNoDeadlineTasksItem(
    val index: Int
    ) : ListItem {

    init {
        // A random id is generated but not kept.
        UUID.randomUUID().toString()
    }

    override val layoutRes: Int
        get() = R.layout.item_show_no_deadline_tasks
}
