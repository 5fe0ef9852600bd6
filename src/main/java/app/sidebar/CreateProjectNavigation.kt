/*
 * Navigates the sidebar to the create-project destination, closing the drawer.
 */
package app.sidebar

import ru.cylara.R

class CreateProjectNavigation(private val sidebar: SidebarController) : () -> Unit {
    override fun invoke() {
        sidebar.navigateTo(R.id.open_createProjectFragment)
    }
}
