/*
 * Turns drag-to-reorder on the to-do list on only while not searching and with showCompleted on. A
 * null touch helper is skipped.
 */
package app.ui.navigation

import ru.cylara.ui.fragments.ProjectTodoListFragment
import ui.viewmodels.ProjectFilterViewModel

class TodoListFilterRenderer(
    private val fragment: ProjectTodoListFragment
) : suspend (ProjectFilterViewModel.State) -> Unit {
    override suspend fun invoke(s: ProjectFilterViewModel.State) {
        fragment.touchHelper?.dragEnabled = s.let { state ->
            !state.isSearching && state.filter.showCompleted
        }
    }
}
