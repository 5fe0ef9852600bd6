package app.ui.navigation

import androidx.activity.OnBackPressedCallback
import ru.cylara.ui.fragments.ProjectTableFragment
import ui.viewmodels.ProjectFilterViewModel

class TableBackPressedCallback(private val fragment: ProjectTableFragment) : OnBackPressedCallback(true) {
	/**
	 * Handles the back button: stops an active search, otherwise navigates back.
	 */
	override fun handleOnBackPressed() {

		// While isDragging is true, the press is consumed and nothing else happens.
		if (fragment.isDragging) return

		val tableSettingsViewModel = fragment.getTableSettingsViewModel()

		// An active search is stopped first; only a press outside a search navigates back.
		if (tableSettingsViewModel.state.value.isSearching){
			fragment.getTableSettingsViewModel().searchEvents.trySend(ProjectFilterViewModel.Action.StopSearch)
		}
		else {
			val navController = androidx.navigation.Navigation.findNavController(fragment.requireView())
			navController.popBackStack()
		}
	}
}
