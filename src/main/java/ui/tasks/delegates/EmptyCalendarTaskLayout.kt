/*
 * List item whose only content is the layout id for an empty calendar task row.
 */
package ui.tasks.delegates

import app.views.ListItem
import ru.cylara.R

class EmptyCalendarTaskLayout : ListItem {
    override
    val layoutRes: Int = R.layout.item_empty_calendar_task
}
