/*
 * Each call opens the project type dialog on the details fragment with withNote set to true.
 */
package app.ui.navigation

import ru.cylara.ui.fragments.ProjectDetailsFragment

class ProjectDetailsRefreshAction(
    val fragment: ProjectDetailsFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.openProjectTypeDialog(withNote = true)
    }
}
