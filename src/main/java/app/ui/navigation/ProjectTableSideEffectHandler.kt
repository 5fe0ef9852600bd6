/*
 * Turns side effects into ProjectTableViewModel events. SharedInstanceHolder2 dispatches Reset,
 * SharedInstanceHolder3 dispatches Clear, and TaskFilterAdapter dispatches Filter with its own
 * filter. Any other SideEffect matches no branch and does nothing.
 */
package app.ui.navigation

import ru.cylara.core.ui.SideEffect
import ru.cylara.ui.fragments.ProjectTableFragment
import ui.viewmodels.ProjectTableViewModel
import ui.viewmodels.SharedInstanceHolder2
import ui.viewmodels.SharedInstanceHolder3
import ui.viewmodels.TaskFilterAdapter

class ProjectTableSideEffectHandler(private val fragment: ProjectTableFragment) : suspend (SideEffect) -> Unit {
    override suspend fun invoke(sideEffect: SideEffect) {
        // This when is a statement, so it need not be exhaustive, and the view model is looked up
        // again for each side effect.
        when (sideEffect) {
            is SharedInstanceHolder2 -> {
                fragment.getViewModel().eventDispatcher.dispatch(ProjectTableViewModel.Event.Reset)
            }
            is SharedInstanceHolder3 -> {
                fragment.getViewModel().eventDispatcher.dispatch(ProjectTableViewModel.Event.Clear)
            }
            is TaskFilterAdapter -> {
                fragment.getViewModel().eventDispatcher.dispatch(ProjectTableViewModel.Event.Filter(sideEffect.filter))
            }
        }
    }
}
