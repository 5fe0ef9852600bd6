/*
 * Turns filter side effects into to-do list view model actions. Expand-all, reset-filters and
 * apply-filter each map to one Action sent on the actions channel, and the send may suspend. Any
 * other side effect is ignored, because the when has no else branch.
 */
package app.ui.navigation

import ru.cylara.core.ui.SideEffect
import ru.cylara.ui.fragments.ProjectTodoListFragment
import ru.cylara.ui.viewmodels.ApplyFilterSideEffect
import ru.cylara.ui.viewmodels.ExpandAllSideEffect
import ui.viewmodels.ProjectTodoListViewModel
import ru.cylara.ui.viewmodels.ResetFiltersSideEffect

class TodoListSideEffectHandler(
    private val fragment: ProjectTodoListFragment
) : suspend (SideEffect) -> Unit {
    override suspend fun invoke(effect: SideEffect) {
        when (effect) {
            is ExpandAllSideEffect -> fragment.viewModel.actions.send(ProjectTodoListViewModel.Action.ExpandAll)
            is ResetFiltersSideEffect -> fragment.viewModel.actions.send(
                ProjectTodoListViewModel.Action.ResetFilters
            )

            is ApplyFilterSideEffect -> fragment.viewModel.actions.send(
                ProjectTodoListViewModel.Action.ApplyFilter(effect.filter)
            )
        }
    }
}
