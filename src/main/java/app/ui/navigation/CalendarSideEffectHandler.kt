/*
 * Forwards side effects to the calendar's view model. Only an ApplyFilterSideEffect is acted on:
 * it is re-sent as an ApplyFilter event on the event channel, and every other effect is ignored.
 */
package app.ui.navigation

import ru.cylara.core.ui.SideEffect
import ru.cylara.ui.fragments.ProjectCalendarFragment
import ru.cylara.ui.viewmodels.ApplyFilterSideEffect
import ui.viewmodels.ProjectCalendarViewModel

class CalendarSideEffectHandler(
    private val fragment: ProjectCalendarFragment,
) : suspend (SideEffect) -> Unit {
    override suspend fun invoke(effect: SideEffect) {
        if (effect is ApplyFilterSideEffect) {
            fragment.viewModel.eventChannel.send(ProjectCalendarViewModel.Event.ApplyFilter(effect.filter))
        }
    }
}
