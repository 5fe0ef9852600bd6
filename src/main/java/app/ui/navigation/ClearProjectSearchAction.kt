package app.ui.navigation

import ru.cylara.ui.fragments.ProjectFragment
import ui.viewmodels.ProjectFilterViewModel

class ClearProjectSearchAction(private val fragment: ProjectFragment) : () -> Unit {

	/**
	 * Clears the search query and stops the search in ProjectFragment.
	 */
	override fun invoke() {
		// The query is emptied before StopSearch is sent, so the stop sees an empty query.
		fragment.getToolbarViewModel().searchQuery.value = ""
		fragment.getToolbarViewModel().searchEvents.trySend(ProjectFilterViewModel.Action.StopSearch)
	}
}
