/*
 * Requests a reload of the project details by setting the view model's reloadRequested flag to
 * true.
 */
package app.ui.navigation

import ru.cylara.ui.fragments.ProjectDetailsFragment

class ProjectDetailsRefreshListener(val fragment: ProjectDetailsFragment) : (Unit) -> Unit
{
    override fun invoke(u: Unit) = run { fragment.viewModel.reloadRequested.value = true }
}
