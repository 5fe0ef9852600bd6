/*
 * Returns a one-element list holding the reset filter entry, with its localized title read from
 * the context on each invoke.
 */
package app.tasks.ui

import android.content.Context
import ru.cylara.R

class ResetFilterItemProvider(private val context: Context) : Function0<List<FilterItem>> {

    override fun invoke(): List<FilterItem> {
        val resetFilter = FilterItem(
            title = context.getString(R.string.reset_filter),
            menuResId = R.id.resetFilter
        )

        return listOf(resetFilter)
    }
}
