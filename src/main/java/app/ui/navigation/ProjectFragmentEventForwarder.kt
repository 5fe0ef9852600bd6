package app.ui.navigation

import data.model.TaskFilter
import ru.cylara.ui.fragments.ProjectFragment
import ui.viewmodels.ProjectFilterViewModel

/**
 * An event forwarder used inside `ProjectFragment` to send
 * a new [TaskFilter] to its filter view model.
 *
 * @see ProjectFilterViewModel.Action.ApplyFilter
 */
class ProjectFragmentEventForwarder(private val projectFragment: ProjectFragment) : (TaskFilter) -> Unit {

    /**
     * Invokes the event forwarder.
     *
     * @param filter The new [TaskFilter]
     */
    override fun invoke(filter: TaskFilter) {
        // The filter goes through the toolbar view model's searchEvents, the same channel
        // ClearProjectSearchAction uses to stop the search.
        projectFragment.getToolbarViewModel().searchEvents.trySend(ProjectFilterViewModel.Action.ApplyFilter(filter))
    }
}
