/*
 * Draws each calendar state onto the fragment. When the state carries a first day of week, it sets
 * up the calendar at today and asks the view model to jump there. It then copies the date dots,
 * picks which item list to submit, and launches any completion banners. Several steps send events
 * back on the view model's event channel, so this renderer also drives follow-up work in the view
 * model.
 */
package app.ui.navigation

import app.ui.items.ShowNoDeadlineTasksItem
import app.ui.items.EmptyFilterSelectionsResultItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.cleverpumpkin.calendar.CalendarDate
import ru.cleverpumpkin.calendar.CalendarView
import ru.cylara.R
import ru.cylara.ui.fragments.ProjectCalendarFragment
import ui.viewmodels.ProjectCalendarViewModel
import ui.tasks.delegates.EmptyCalendarTaskLayout
import java.util.Calendar

/**
 * Renders a [ProjectCalendarViewModel.State] into [ProjectCalendarFragment]; used as the
 * fragment's state collector.
 */
class CalendarStateRenderer(
    private val fragment: ProjectCalendarFragment,
) : suspend (ProjectCalendarViewModel.State) -> Unit {
    override suspend fun invoke(s: ProjectCalendarViewModel.State) {
        val firstDayOfWeek: Int? = s.firstDayOfWeek
        // A non-null first day of week triggers a full calendar setup. With null, the existing
        // setup is kept and only the dots, tasks and messages below are refreshed.
        if (firstDayOfWeek != null) {
            val today = CalendarDate(Calendar.getInstance().time)
            fragment.binding.calendarView.setupCalendar(
                initialDate = today,
                selectionMode = CalendarView.SelectionMode.NONE,
                selectedDates = listOf(today),
                firstDayOfWeek = firstDayOfWeek
            )
            // After setup, the view model is told to jump to today, the same date that was just
            // marked as selected.
            fragment.viewModel.eventChannel.send(ProjectCalendarViewModel.Event.JumpToDate(today.date))
        }

        fragment.binding.calendarView.datesIndicators = s.dots
        // A null task list leaves the submitted items as they are. A non-null list goes through
        // the branches below in order, and the first match wins.
        s.tasks?.let { items ->
            val changeStatusOnSlime = fragment.projectViewModel.state.value.filter.showCompleted
            when {
                // An empty or header-only list with showCompleted off shows the filter-empty
                // placeholder instead of the calendar placeholder.
                ProjectCalendarFragment.isEmptyOrSingleHeader(items) && !changeStatusOnSlime -> fragment.submitItems(
                    listOf(
                        EmptyFilterSelectionsResultItem()
                    )
                )

                // A list holding only the no-deadline item keeps that item, shown below the
                // empty-calendar layout.
                items.size == 1 && items.last() is ShowNoDeadlineTasksItem -> fragment.submitItems(
                    listOf(EmptyCalendarTaskLayout(), items.last())
                )

                // The remaining empty or header-only lists, reached only with showCompleted on,
                // get just the empty-calendar layout.
                ProjectCalendarFragment.isEmptyOrSingleHeader(items) -> fragment.submitItems(listOf(EmptyCalendarTaskLayout()))
                else -> {
                    val recyclerView = fragment.binding.calendarTasks
                    val layoutManager = recyclerView.layoutManager

                    // The scroll state is saved before submitting and restored afterwards, so
                    // replacing the items keeps the list position. A null layout manager yields a
                    // null state.
                    val recyclerViewState = layoutManager?.onSaveInstanceState()

                    fragment.submitItems(items)
                    recyclerView.layoutManager?.onRestoreInstanceState(recyclerViewState)
                }
            }
        }

        if (s.fullyCompleteness) {
            val message = fragment.requireContext().getString(R.string.all_project_tasks_done)
            // The banner runs in a new main-thread scope, so invoke returns without waiting for
            // it.
            CoroutineScope(Dispatchers.Main).launch {
                fragment.showCalendarCompletenessJob(message, true)
            }
        }

        s.taskCompletenessInfo?.let { info ->
            CoroutineScope(Dispatchers.Main).launch {
                fragment.showCalendarCompletenessJob(info.message, info.completed)
            }

            // After launching the banner, ShowCompleteness(null) is sent back, asking the view
            // model to drop the info that triggered it.
            fragment.viewModel.eventChannel.send(ProjectCalendarViewModel.Event.ShowCompleteness(null))
        }
    }
}
