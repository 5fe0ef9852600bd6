/*
 * Zero-argument callback that opens the project fragment's premium screen when invoked.
 */
package app.ui.navigation

import ru.cylara.ui.fragments.ProjectFragment

class ProjectFragmentRefreshAction(
    private val fragment: ProjectFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.openPremiumScreen()
    }
}
