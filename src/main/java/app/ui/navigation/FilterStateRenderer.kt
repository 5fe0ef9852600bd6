/*
 * Renders filter state onto ProjectFragment's toolbars, bound as the fragment's
 * renderFilterViewState. While searching, the settings item is disabled, the project toolbar and
 * quick-add button are hidden, and the search toolbar is shown. Otherwise the query is reset, the
 * toolbars are swapped back, settings is re-enabled, and a runnable on the binding is posted 100
 * ms later.
 */
package app.ui.navigation

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AdaptedFunctionReference
import ru.cylara.R
import ru.cylara.ui.fragments.ProjectFragment
import ui.viewmodels.ProjectFilterViewModel

internal class FilterStateRenderer(
    fragment: ProjectFragment,
) : AdaptedFunctionReference(2, fragment, ProjectFragment::class.java, "renderFilterViewState", "renderFilterViewState(Lru/cylara/ui/viewmodels/ProjectFilterViewModel\$State;)V", 4),
    Function2<ProjectFilterViewModel.State, Continuation<Unit>, Any?> {

    override fun invoke(
        p1: ProjectFilterViewModel.State,
        p2: Continuation<Unit>,
    ): Any? {
        val fragment = receiver as ProjectFragment
        val binding = fragment.binding
        if (p1.isSearching) {
            val binding1 = binding.projectToolbar
            fragment.binding.projectToolbar.menu.findItem(
                R.id.action_settings,
            ).isEnabled = false
            binding1.binding.root.visibility = View.GONE
            fragment.binding.searchToolbar.binding.getRoot().visibility = View.VISIBLE
            binding.quickAddTask.visibility = View.GONE
        } else {
            // Every render outside search mode resets the toolbar query to "", so leaving search
            // drops the typed text.
            fragment.toolbarViewModel.searchQuery.value = ""
            binding.searchToolbar.binding.getRoot().visibility = View.GONE
            val binding1 = binding.projectToolbar
            binding1.menu.findItem(R.id.action_settings).isEnabled = true
            binding1.binding.root.visibility = View.VISIBLE
            fragment.mainHandler.postDelayed(
                ProjectBindingRunnable(
                    14,
                    binding,
                ),
                100L,
            )
        }
        // The filter is pushed to the task filter view on every render, whatever the search mode.
        fragment.binding.tasksFilter.setFilter(p1.filter)
        return Unit
    }
}
