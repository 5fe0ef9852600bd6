/*
 * Builds the two ownership filter entries, my tasks and then not my tasks, each with a localized
 * title from the context and a menu item id. A new list is built on each invoke.
 */
package app.tasks.ui

import android.content.Context
import ru.cylara.R

internal class MyTasksFilterItemsProvider(private val context: Context) :
    Function0<List<FilterItem>> {

    override fun invoke(): List<FilterItem> {
        val onlyMyTasksFilter = FilterItem(
            title = context.getString(R.string.filter_my_tasks),
            menuResId = R.id.myTasks
        )
        val onlyNotMyTasksFilter = FilterItem(
            title = context.getString(R.string.filter_not_my_tasks),
            menuResId = R.id.notMyTasks
        )

        return listOf(onlyMyTasksFilter, onlyNotMyTasksFilter)
    }
}
