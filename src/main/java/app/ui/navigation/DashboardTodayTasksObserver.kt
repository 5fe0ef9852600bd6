/*
 * Observer of today's task list that pushes each emitted list into the dashboard's TasksAdapter.
 * Like the this-week observer, it takes equality and hash from a bound reference to
 * updateTodayTasks, so observers for the same fragment compare equal.
 */
package app.ui.navigation

import androidx.lifecycle.Observer
import app.ui.items.NoSuitableTasksItem
import app.views.ListItem
import kotlin.jvm.internal.FunctionAdapter
import ru.cylara.ui.adapters.TasksAdapter
import ru.cylara.ui.fragments.DashboardFragment

class DashboardTodayTasksObserver(
    private val dashboard: DashboardFragment,
) : Observer<List<ListItem>>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = dashboard::updateTodayTasks

    override fun onChanged(value: List<ListItem>) {
        // The cast throws if the list has no adapter or one of another type, so a TasksAdapter
        // must be installed before the first emission.
        val adapter = dashboard.binding.todayTasksList.adapter as TasksAdapter
        // An empty list is swapped for a single NoSuitableTasksItem, so the adapter is never given
        // an empty list.
        if (value.isEmpty()) {
            adapter.submitItems(listOf(NoSuitableTasksItem()))
        } else {
            adapter.submitItems(value)
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
