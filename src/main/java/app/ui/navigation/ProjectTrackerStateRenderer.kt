/*
 * Renders a tracker state onto the fragment's views. It always sets the week label and the refresh
 * indicator. When the state carries a task list, it submits either the tasks or a single
 * placeholder item to the task adapter, then records the scroll position and the item count. It
 * also reports a searching flag to the project filter view model, false for an empty list and true
 * otherwise.
 */
package app.ui.navigation

import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.items.EmptyFilterSelectionsResultItem
import app.ui.items.EmptyProjectTodoItem
import app.ui.items.EmptySearchResultItem
import app.ui.items.EmptyTrackerListItem
import ru.cylara.ui.fragments.ProjectTrackerFragment
import ui.viewmodels.ProjectFilterViewModel
import ui.viewmodels.ProjectTrackerViewModel
import ui.viewmodels.refreshing

// Applies a tracker state to the fragment's views.
class ProjectTrackerStateRenderer(
    private val fragment: ProjectTrackerFragment
) {

    fun renderState(state: ProjectTrackerViewModel.State) {

        with(fragment.binding) {

            weekDates.text = state.weekText

            // Break the week range after the dash when it does not fit on one line
            weekDates.apply {
                // Example: "1 Jan-7 Jan" becomes "1 Jan-" and "7 Jan". With no dash, indexOf
                // returns -1, so part1 is empty and the whole text follows a leading newline.
                if (lineCount > 1) {
                    val dash = state.weekText.indexOf('-')
                    val part1 = state.weekText.substring(0, dash + 1)
                    val part2 = state.weekText.substring(dash + 1)
                    text = "$part1\n$part2"
                } else {
                    text = state.weekText
                }
            }

            val tasks = state.tasks

            // A null task list skips the whole list update, so the adapter, scroll offset and item
            // count keep their previous values.
            if (tasks != null) {

                val updatedList = if (tasks.isEmpty()) {

                    val filterState =
                        fragment.projectViewModel.state.value

                    val isFilterActive =
                        filterState.filter.isFilterAppliedWithoutDate

                    val isSearching =
                        filterState.isSearching

                    // The first matching branch wins, so an active filter shows its placeholder
                    // even while searching.
                    val emptyItems = when {

                        isFilterActive ->
                            listOf(
                                EmptyFilterSelectionsResultItem()
                            )

                        // isFilterActive is already false here, so only isSearching decides.
                        isSearching && !isFilterActive ->
                            listOf(
                                EmptySearchResultItem()
                            )

                        // Reached only when no filter is applied and no search is running. It
                        // separates a project with no tasks at all from one whose current view
                        // happens to be empty.
                        !fragment.viewModel.hasProjectTasks ->
                            listOf(
                                EmptyTrackerListItem()
                            )

                        else ->
                            listOf(
                                EmptyProjectTodoItem()
                            )
                    }

                    // Both branches send SetSearching, false when the list is empty and true when
                    // it has tasks.
                    fragment.projectViewModel.searchEvents.trySend(
                        ProjectFilterViewModel.Action.SetSearching(false)
                    )

                    emptyItems

                } else {

                    fragment.projectViewModel.searchEvents.trySend(
                        ProjectFilterViewModel.Action.SetSearching(true)
                    )

                    tasks
                }

                fragment.taskAdapter.submitList(updatedList)

                // Read after submitList. The cast requires the task list to use a
                // LinearLayoutManager; any other layout manager throws ClassCastException.
                fragment.scrollOffset =
                    (fragment.binding.taskList.layoutManager
                            as LinearLayoutManager)
                        .findFirstVisibleItemPosition()

                // Stores the real task count, so it is 0 while a placeholder is shown, not the
                // submitted list's size of 1.
                fragment.itemCount = tasks.size
            }

            // Runs even when tasks is null, so the refresh indicator always follows the state.
            swipeRefresh.isRefreshing = state.refreshing
        }
    }
}
