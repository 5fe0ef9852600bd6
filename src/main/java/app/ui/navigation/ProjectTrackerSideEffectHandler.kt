/*
 * Forwards side effects to ProjectTrackerViewModel's syncRequests channel. SharedInstanceHolder2
 * becomes ToggleCompleted, SharedInstanceHolder3 becomes Refresh, and TaskFilterAdapter becomes
 * FilterChanged with its filter. Side effects of any other type are ignored.
 */
package app.ui.navigation

import ru.cylara.core.ui.SideEffect
import ru.cylara.ui.fragments.ProjectTrackerFragment
import ui.viewmodels.ProjectTrackerViewModel
import ui.viewmodels.SharedInstanceHolder2
import ui.viewmodels.SharedInstanceHolder3
import ui.viewmodels.TaskFilterAdapter

class ProjectTrackerSideEffectHandler(private val fragment: ProjectTrackerFragment) : suspend (SideEffect) -> Unit {
    override suspend fun invoke(sideEffect: SideEffect) {
        // trySend returns at once without suspending, and its result is not checked, so a send the
        // channel does not accept immediately is not retried.
        when (sideEffect) {
            is SharedInstanceHolder2 -> {
                fragment.viewModel.syncRequests.trySend(ProjectTrackerViewModel.Event.ToggleCompleted)
            }
            is SharedInstanceHolder3 -> {
                fragment.viewModel.syncRequests.trySend(ProjectTrackerViewModel.Event.Refresh)
            }
            is TaskFilterAdapter -> {
                fragment.viewModel.syncRequests.trySend(ProjectTrackerViewModel.Event.FilterChanged(sideEffect.filter))
            }
        }
    }
}
