/*
 * A list row with no data that only selects the add-task-file layout.
 */
package app.ui.items

import app.views.ListItem
import ru.cylara.R

class AddTaskFileItem : ListItem {

    override val layoutRes = R.layout.item_add_task_file
}
