/*
 * Back press in MainActivity first tries navigating up. If nothing is popped, it closes an open
 * start drawer; otherwise it finishes the activity, as it also does when there is no drawer.
 */
package app.sidebar

import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import ru.cylara.ui.MainActivity

class MainBackPressHandler(@JvmField val activity: MainActivity) : OnBackPressedCallback(true) {


    override fun handleOnBackPressed() {
        when {
            activity.navController.navigateUp() -> Unit
            activity.drawerLayout == null -> activity.finish()
            activity.drawerLayout?.isDrawerOpen(GravityCompat.START) == true -> activity.drawerLayout?.closeDrawers()
            else -> activity.finish()
        }
    }
}
