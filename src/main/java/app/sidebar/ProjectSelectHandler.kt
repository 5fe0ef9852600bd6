/*
 * Opens a chosen project from the sidebar: it records the event, selects the project, clears every
 * tab highlight, navigates and closes the drawers.
 */
package app.sidebar

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import ru.cylara.R

class ProjectSelectHandler(private val sidebar: SidebarController) : (String) -> Unit {
    override fun invoke(projectId: String) {
        sidebar.apply {
            analytics.track("Open Project from Sidebar", null)
            drawerViewModel.selectProject(projectId)
            // -1 matches none of the four icon ids, so no tab stays selected.
            setSelectedTab(-1)
            // Pops back to the dashboard, keeping it, so Back from the project returns there.
            navController.navigate(
                R.id.open_projectFragment,
                bundleOf(
                    "projectId" to projectId,
                    "withBackArrow" to false,
                    "isFromCreate" to false,
                    "deeplinkDestination" to null,
                ),
                NavOptions.Builder().setPopUpTo(R.id.dashboardFragment, false).build()
            )
            drawerLayout?.closeDrawers()
        }
    }
}
