/*
 * Renders each to-do list state into the fragment: the task list or a placeholder, the refresh
 * spinner, and completeness messages. A null task list leaves the list untouched. An empty list
 * gets a placeholder chosen from the project filter state, and each branch tells the filter view
 * model whether searching is on. Because the object remembers the previous completion flag, one
 * instance has to render the whole sequence of states for the done message to appear once per
 * transition.
 */
package app.ui.navigation

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.items.EmptyFilterSelectionsResultItem
import app.ui.items.EmptySearchResultItem
import app.ui.items.EmptyProjectTodoItem
import ru.cylara.R
import ru.cylara.ui.fragments.ProjectTodoListFragment
import ui.viewmodels.ProjectFilterViewModel
import ui.viewmodels.ProjectTodoListViewModel

class ProjectTodoListRenderStateFunction(private val calendarFragment: ProjectTodoListFragment) : suspend (ProjectTodoListViewModel.State) -> Unit {
    /**
     * Holds the completion flag of the last rendered state. It starts false, so a first state that
     * is already fully complete still shows the message.
     */
    private var wasFullyComplete = false
    override suspend fun invoke(
        state: ProjectTodoListViewModel.State
    ) {
        val fragment = calendarFragment
        state.tasks?.also {
            if (it.isEmpty()) {
                val filter = fragment.projectViewModel.state.value
                // A non-default filter takes priority over a search: with filters set, the filter
                // placeholder shows even while searching.
                if (!filter.fragmentFilter.isDefault) {
                    fragment.submitItems(
                        listOf(EmptyFilterSelectionsResultItem())
                    )
                } else if (filter.isSearching && filter.fragmentFilter.isDefault) {
                    fragment.submitItems(
                        listOf(EmptySearchResultItem())
                    )
                } else {
                    fragment.submitItems(
                        listOf(EmptyProjectTodoItem())
                    )
                }

                fragment.projectViewModel.searchEvents.trySend(
                    ProjectFilterViewModel.Action.SetSearching(false)
                )
            } else {
                // keep the scroll position while the list is replaced
                val rView = fragment.binding.taskList
                val lManger = rView.layoutManager
                // If there is no layout manager, pos is null and nothing is restored.
                val pos = lManger?.onSaveInstanceState()
                fragment.submitItems(it)
                rView.layoutManager?.onRestoreInstanceState(pos)

                fragment.projectViewModel.searchEvents.trySend(
                    ProjectFilterViewModel.Action.SetSearching(true)
                )
            }
        }

        fragment.binding.swipeRefreshLayout.isRefreshing = state.isRefreshing
        // Shown once each time the project becomes fully complete.
        if (state.isFullyComplete && !wasFullyComplete) {
            val msg = fragment.getString(R.string.all_project_tasks_done)
            // Launched in the view's lifecycle scope, on the Main dispatcher: it ends with the view.
            fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                ShowTodoCompletenessJob(fragment, msg, true).run()
            }
        }
        wasFullyComplete = state.isFullyComplete

        // A completeness message is shown once, then cleared by sending SetCompleteness(null), so
        // later states no longer carry it.
        state.completenessInfo?.also {
            CoroutineScope(Dispatchers.Main).launch {
                ShowTodoCompletenessJob(fragment, it.message, it.isSuccess).run()
            }
            fragment.viewModel.actions.trySend(
                ProjectTodoListViewModel.Action.SetCompleteness(
                    null
                )
            )
        }

    }

}
