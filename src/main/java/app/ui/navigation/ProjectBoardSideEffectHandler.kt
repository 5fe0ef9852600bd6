/*
 * Turns filter-view side effects into board actions: a TaskFilterAdapter effect sends ApplyFilter
 * with its filter to the view model, and any other effect is ignored.
 */
package app.ui.navigation

import ru.cylara.core.ui.SideEffect
import ru.cylara.ui.fragments.ProjectBoardFragment
import ui.viewmodels.ProjectBoardViewModel
import ui.viewmodels.TaskFilterAdapter

class ProjectBoardSideEffectHandler(
    private val fragment: ProjectBoardFragment,
) {
    suspend fun handleFilterViewSideEffect(effect: SideEffect) {
        when (effect) {
            is TaskFilterAdapter -> {
                // trySend does not suspend, even though this method is suspend, and a refused send
                // is dropped.
                fragment.viewModel.actionChannel
                    .trySend(ProjectBoardViewModel.Action.ApplyFilter(effect.filter))
            }
        }
    }
}
