/*
 * Builds the task-state filter entries, each pairing a localized title from the context with a
 * menu item id. Every invoke reads the strings again and returns a new list.
 */
package app.tasks.ui

import android.content.Context
import ru.cylara.R

internal class ActiveTasksFilterItemsProvider(private val context: Context) :
    Function0<List<FilterItem>> {

    override fun invoke(): List<FilterItem> {
        val activeTasksFilter = FilterItem(
            title = context.getString(R.string.filter_active_tasks),
            menuResId = R.id.activeTasks
        )
        val doneTasksFilter = FilterItem(
            title = context.getString(R.string.filter_done_tasks),
            menuResId = R.id.doneTasks
        )
        val noncompletedTasksFilter = FilterItem(
            title = context.getString(R.string.filter_noncompleted_tasks),
            menuResId = R.id.noncompletedTasks
        )

        // The order is fixed: active, done, then noncompleted.
        return listOf(activeTasksFilter, doneTasksFilter, noncompletedTasksFilter)
    }
}
