/*
 * Turns a picked calendar date into two view model events, jump to the date and then select it,
 * each built from date.toDate().
 */
package app.ui.navigation

import calendar.CalendarDate
import ru.cylara.ui.fragments.ProjectCalendarFragment
import ui.viewmodels.ProjectCalendarViewModel

class ProjectCalendarDateSelectedFunction(private val calendarFragment: ProjectCalendarFragment) : Function1<CalendarDate, Unit> {
    override fun invoke(date: CalendarDate) {
        val fragment = calendarFragment
        // trySend does not suspend. If the channel cannot take an event, that event is not
        // delivered, because the result is ignored.
        fragment.viewModel.eventChannel.trySend(
            ProjectCalendarViewModel.Event.JumpToDate(date.toDate())
        )
        fragment.viewModel.eventChannel.trySend(
            ProjectCalendarViewModel.Event.SelectDate(date.toDate())
        )
    }
}
