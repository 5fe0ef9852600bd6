package app.sidebar

import android.content.res.Configuration
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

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
    }
}
