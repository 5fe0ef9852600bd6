/*
 * Callback that sends ResetFilter on the project tracker view model's search channel to clear its
 * filter.
 */
package app.ui.navigation

import ru.cylara.ui.fragments.ProjectTrackerFragment
import ui.viewmodels.ProjectFilterViewModel

class ProjectTrackerResetFiltersAction(
    private val fragment: ProjectTrackerFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.projectViewModel.searchEvents.trySend(ProjectFilterViewModel.Action.ResetFilter)
    }
}
