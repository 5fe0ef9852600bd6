/*
 * Applies each ProjectTableViewModel state to the project table screen. A non-null item list
 * either fills the table or, when empty, shows one placeholder chosen from the filter settings.
 * Titles set the column headers, and showAllDone or completeness launch CompletenessViewJob on the
 * main dispatcher. Every call also attaches or detaches the drag helper according to the sort
 * order and copies the refresh flag. It reads state from tableSettingsViewModel and viewModel and
 * sends events back to both.
 */
package app.ui.navigation

import app.ui.items.EmptyFilterSelectionsResultItem
import app.ui.items.EmptyProjectTodoItem
import app.ui.items.EmptySearchResultItem
import app.ui2.setVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.cylara.R
import ru.cylara.ui.fragments.ProjectTableFragment
import ui.viewmodels.ProjectFilterViewModel
import ui.viewmodels.ProjectTableViewModel

class ProjectTableRenderStateHandler(
    private val fragment: ProjectTableFragment,
) : suspend (ProjectTableViewModel.State) -> Unit {

    override suspend fun invoke(state: ProjectTableViewModel.State) {
        // A null items field leaves the table content and column visibility as they were.
        state.items?.let { items ->
            fragment.binding.run {

                if (items.isEmpty()) {
                    val isSearching =
                        fragment.tableSettingsViewModel.state.value.isSearching &&
                                fragment.tableSettingsViewModel.state.value.filter.hasFilters
                    // No filters gives EmptyFilterSelectionsResultItem whatever the search flag.
                    // Filters while searching give EmptySearchResultItem, and filters while not
                    // searching give EmptyProjectTodoItem.
                    when {
                        !fragment.tableSettingsViewModel.state.value.filter.hasFilters -> {
                            fragment.updateItems(
                                listOf(
                                    EmptyFilterSelectionsResultItem()
                                )
                            )
                        }

                        isSearching && fragment.tableSettingsViewModel.state.value.filter.hasFilters -> {
                            fragment.updateItems(
                                listOf(
                                    EmptySearchResultItem()
                                )
                            )
                        }

                        else -> {
                            fragment.updateItems(
                                listOf(EmptyProjectTodoItem())
                            )
                        }
                    }
                    // trySend does not suspend and its result is not checked, so a send the
                    // channel refuses is dropped.
                    fragment.tableSettingsViewModel.searchEvents.trySend(
                        ProjectFilterViewModel.Action.SetSearching(false)
                    )
                    columnsLayout.setVisible(false)
                } else {
                    // The layout manager state is saved before updateItems and restored after it,
                    // so the scroll position survives the new list. The saved state is null when
                    // no layout manager is set.
                    val previousLayoutManagerState =
                        tableTasksList.layoutManager?.onSaveInstanceState()
                    fragment.updateItems(items)
                    tableTasksList.layoutManager
                        ?.onRestoreInstanceState(previousLayoutManagerState)
                    columnsLayout.setVisible(true)
                    fragment.tableSettingsViewModel.searchEvents.trySend(
                        ProjectFilterViewModel.Action.SetSearching(true)
                    )
                }
            }
        }
        // Destructured in order: the flag choosing the combined name-and-description header, then
        // the left and right column meta ids.
        state.titles?.let { (projectDescIsGone, leftTitleMetaId, rightTitleMetaId) ->
            fragment.binding.run {
                nameColumnTitle.text =
                    if (projectDescIsGone) {
                        fragment.getString(R.string.table_name_and_description)
                    } else {
                        fragment.getString(R.string.table_name)
                    }
                leftColumnTitle.text = fragment.getColumnTitle(leftTitleMetaId)
                // rightColumnTitle is nullable, so the right header is only set where that view
                // exists.
                rightColumnTitle?.text = fragment.getColumnTitle(rightTitleMetaId)
            }
        }
        if (state.showAllDone) {
            val message = fragment.getString(R.string.all_project_tasks_done)
            // Each launch uses a new scope on Dispatchers.Main, so invoke returns without waiting
            // for the job. A state with both showAllDone and completeness launches two jobs.
            CoroutineScope(Dispatchers.Main).launch(
                block = CompletenessViewJob(fragment = fragment, message = message, showAnimation = true)
            )
        }
        state.completeness?.let { completenessResult ->
            CoroutineScope(Dispatchers.Main).launch(
                block = CompletenessViewJob(
                    fragment = fragment,
                    message = completenessResult.message,
                    showAnimation = completenessResult.completed
                )
            )
            // ClearCompleteness is sent right after the launch, not after the job finishes.
            fragment.viewModel.todoListChannel.trySend(ProjectTableViewModel.Event.ClearCompleteness(null))
        }

        // Dragging tasks is only possible in the default sort order.
        if (fragment.viewModel.state.value.sortSettings.order == ProjectTableViewModel.SortOrder.BY_DEFAULT) {
            // The sort order is read from viewModel's current state, not from the state passed in.
            // A null tableDragHelper skips both calls.
            fragment.tableDragHelper?.attachToRecyclerView(fragment.binding.tableTasksList)
        } else {
            fragment.tableDragHelper?.attachToRecyclerView(null)
        }

        fragment.binding.run {
            // Applied on every state, including one without items or titles.
            swipeRefresh.isRefreshing = state.isRefreshing
        }
    }
}
