/*
 * Zero-argument callback that forwards each invocation to the fragment's openPremiumScreen.
 */
package app.ui.navigation

import ru.cylara.ui.fragments.ProjectFragment

class ProjectFragmentSyncAction(
    private val fragment: ProjectFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.openPremiumScreen()
    }
}
