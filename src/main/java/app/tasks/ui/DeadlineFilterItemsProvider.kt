/*
 * Builds the deadline filter entries, each pairing a localized title from the context with a menu
 * item id. A new list is built on every invoke.
 */
package app.tasks.ui

import android.content.Context
import ru.cylara.R

internal class DeadlineFilterItemsProvider(private val context: Context) :
    Function0<List<FilterItem>> {

    override fun invoke(): List<FilterItem> {
        val noDeadlineFilter = FilterItem(
            title = context.getString(R.string.filter_without_deadline),
            menuResId = R.id.withoutDeadlineTasks
        )
        val todayFilter = FilterItem(
            title = context.getString(R.string.filter_today_deadline),
            menuResId = R.id.todayTasks
        )
        val weekFilter = FilterItem(
            title = context.getString(R.string.filter_7_day_deadline),
            menuResId = R.id.weekTasks
        )

        // The order is fixed: no deadline, today, then the seven-day deadline.
        return listOf(noDeadlineFilter, todayFilter, weekFilter)
    }
}
