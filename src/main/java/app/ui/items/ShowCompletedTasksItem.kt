/*
 * A row whose only data is uniqueId, a fresh random UUID for each instance.
 */
package app.ui.items

import app.views.ListItem
import java.util.UUID
import ru.cylara.R

class ShowCompletedTasksItem : ListItem {

    val uniqueId = UUID.randomUUID().toString()

    override val layoutRes: Int
        get() = R.layout.item_show_completed_tasks
}
