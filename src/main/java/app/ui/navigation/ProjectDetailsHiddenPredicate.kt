/*
 * Treats the details as hidden unless the view model's shownState is exactly true; both null and
 * false count as hidden.
 */
package app.ui.navigation

import ru.cylara.ui.fragments.ProjectDetailsFragment

class ProjectDetailsHiddenPredicate(private val fragment: ProjectDetailsFragment) : Function1<Unit, Boolean> {
    override fun invoke(unit: Unit): Boolean {
        return fragment.viewModel.shownState.value == null || fragment.viewModel.shownState.value == false
    }
}
