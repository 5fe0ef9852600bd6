/*
 * Channel producer that sends true when the drawer with the given layout gravity opens and false
 * when it closes, and ignores other drawers. It must be called on the main thread. It suspends
 * until the channel closes and then removes its listener.
 */
package app.drawer

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import app.ui.navigation.checkMainThread
import app.util2.CommonUtils
import app.util2.safeOffer
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<Boolean>.drawerStateChanges(drawerLayout: DrawerLayout, gravity: Int) {
    checkMainThread()
    val listener = object : DrawerLayout.DrawerListener {

        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

        override fun onDrawerOpened(drawerView: View) {
            // Gravities are compared exactly, so the caller must pass the same constant the
            // drawer's layout parameters hold.
            if ((drawerView.layoutParams as DrawerLayout.LayoutParams).gravity == gravity) {
                CommonUtils.safeOffer(this@drawerStateChanges, true)
            }
        }

        override fun onDrawerClosed(drawerView: View) {
            if ((drawerView.layoutParams as DrawerLayout.LayoutParams).gravity == gravity) {
                CommonUtils.safeOffer(this@drawerStateChanges, false)
            }
        }

        override fun onDrawerStateChanged(newState: Int) {}
    }
    drawerLayout.addDrawerListener(listener)
    // detach the listener from the layout once the channel is closed
    awaitClose { drawerLayout.removeDrawerListener(listener) }
}
