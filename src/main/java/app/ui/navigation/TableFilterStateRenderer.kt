/*
 * Suspend callback for filter state: long-press dragging in the table is allowed only with no
 * search running and a default filter; skipped without a scroll helper.
 */
package app.ui.navigation

import ru.cylara.ui.fragments.ProjectTableFragment
import ui.viewmodels.ProjectFilterViewModel

class TableFilterStateRenderer(private val fragment: ProjectTableFragment) :
    suspend (ProjectFilterViewModel.State) -> Unit {
    override suspend fun invoke(state: ProjectFilterViewModel.State) {
        fragment.tableScrollHelper?.longPressDragEnabled =
            !state.isSearching && state.filter.isDefault
    }
}
