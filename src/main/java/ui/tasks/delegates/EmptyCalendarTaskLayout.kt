package ui.tasks.delegates

import app.views.ListItem
import ru.cylara.R

/**
 * List item that only supplies the empty calendar task layout resource.
 */
class EmptyCalendarTaskLayout : ListItem {
    override
    fun getLayoutRes(): Int = R.layout.item_empty_calendar_task
}
