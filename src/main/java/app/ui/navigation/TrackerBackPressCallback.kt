/*
 * Back-press handler for the project tracker, enabled from creation. While a search is active it
 * sends StopSearch and stays on the screen; otherwise it navigates up from the fragment's view.
 */
package app.ui.navigation

import androidx.activity.OnBackPressedCallback
import androidx.navigation.Navigation
import ru.cylara.ui.fragments.ProjectTrackerFragment
import ui.viewmodels.ProjectFilterViewModel

class TrackerBackPressCallback(
    private val fragment: ProjectTrackerFragment,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (fragment.projectViewModel.state.value.isSearching) {
            fragment.projectViewModel.searchEvents.trySend(ProjectFilterViewModel.Action.StopSearch)
        } else {
            Navigation.findNavController(fragment.requireView()).navigateUp()
        }
    }
}
