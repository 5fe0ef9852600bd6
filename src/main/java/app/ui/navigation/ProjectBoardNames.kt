package app.ui.navigation

import kotlinx.coroutines.flow.MutableStateFlow
import ru.cylara.ui.fragments.ProjectBoardFragment
import ui.viewmodels.ProjectFilterViewModel

// The names the board screen and its listeners give the project filter's parts.

/** The project's filter and search view model, shared by the project's views. */
val ProjectBoardFragment.filterViewModel: ProjectFilterViewModel get() = projectViewModel

/** The filter's state (searching, chosen filter). */
val ProjectFilterViewModel.filterState: MutableStateFlow<ProjectFilterViewModel.State> get() = state

/** The search text typed in the project's toolbar. */
val ProjectFilterViewModel.sideEffects: MutableStateFlow<String> get() = searchQuery

/** Turns the board's back handling on or off. */
fun ProjectBoardBackCallback.setBackEnabled(enabled: Boolean) {
    isEnabled = enabled
}
