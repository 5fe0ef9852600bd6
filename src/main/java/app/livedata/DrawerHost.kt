package app.livedata

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.ui.AppBarConfiguration

/**
 * The activity that hosts the screens: it owns the navigation drawer, the sidebar and the app bar.
 */
interface DrawerHost {
    fun drawerLayout(): DrawerLayout?
    fun sidebarContainer(): View?
    fun appBarConfiguration(): AppBarConfiguration
    fun logout()
    fun deleteProfile()
}
