package app.sidebar

import android.content.res.Configuration
import android.view.View
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import ru.cylara.R

class SidebarDrawerListener(private val sidebar: SidebarController) : DrawerLayout.DrawerListener {
    override fun onDrawerStateChanged(newState: Int) {
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    /**
     * Opening is tracked only in portrait orientation.
     */
    override fun onDrawerOpened(drawerView: View) {
        if (sidebar.activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            sidebar.analytics.track("Open Sidebar", null)
        }
    }

    /**
     * Unchecking the toggle fires its change subscription, which ends edit mode.
     */
    override fun onDrawerClosed(drawerView: View) {
        sidebar.sortToggle.value.isChecked = false
        // A tap on the add-project label, the photo or the name marked it and closed the drawer:
        // what it asked for opens now that the drawer is shut.
        val addProject = sidebar.root?.findViewById<TextView>(R.id.addProject)
        if (addProject?.isActivated == true) {
            addProject.isActivated = false
            CreateProjectNavigation(sidebar)()
        } else if (sidebar.userPhoto.value.isActivated || sidebar.userName.value.isActivated) {
            sidebar.userPhoto.value.isActivated = false
            sidebar.userName.value.isActivated = false
            sidebar.navigateTo(R.id.profileFragment)
        }
    }
}
