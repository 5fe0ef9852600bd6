/*
 * Callback that asks the project filter view model to reset its filter, sending ResetFilter
 * without suspending.
 */
package app.ui.navigation

import ru.cylara.ui.fragments.ProjectTodoListFragment
import ui.viewmodels.ProjectFilterViewModel

class ProjectTodoResetFilters(val fragment: ProjectTodoListFragment) : () -> Unit {

    override fun invoke() {
        fragment.projectViewModel.searchEvents.trySend(ProjectFilterViewModel.Action.ResetFilter)
    }
}
