/*
 * A back-press callback for the to-do list that starts enabled. It ignores the press while a
 * refresh is pending, ends an active search instead of leaving, and otherwise pops the back stack.
 */
package app.ui.navigation

import androidx.activity.OnBackPressedCallback
import ru.cylara.ui.fragments.ProjectTodoListFragment
import ui.viewmodels.ProjectFilterViewModel

class ProjectTodoBackCallback(
    val fragment: ProjectTodoListFragment,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Returning here still consumes the press, so back does nothing until the refresh is no
        // longer pending.
        if (fragment.hasPendingRefresh) {
            return
        }
        if (fragment.projectViewModel.state.value.isSearching) {
            fragment.projectViewModel.searchEvents.trySend(ProjectFilterViewModel.Action.StopSearch)
        } else {
            androidx.navigation.Navigation.findNavController(fragment.requireView()).popBackStack()
        }
    }
}
