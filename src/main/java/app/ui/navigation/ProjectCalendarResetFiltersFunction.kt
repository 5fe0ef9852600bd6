/*
 * Asks the project filter view model to reset its filter by sending ResetFilter on its search
 * channel, without waiting.
 */
package app.ui.navigation

import ru.cylara.ui.fragments.ProjectCalendarFragment
import ui.viewmodels.ProjectFilterViewModel

class ProjectCalendarResetFiltersFunction(val calendarFragment: ProjectCalendarFragment) : Function0<Unit> {
    override fun invoke() {
        calendarFragment.projectViewModel.searchEvents.trySend(
            ProjectFilterViewModel.Action.ResetFilter
        )
    }
}
