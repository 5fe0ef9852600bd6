/*
 * Bound reference to GlobalSearchFragment.showNavDrawer that opens the hosting activity's
 * navigation drawer from the left. The cast throws if the activity is not a DrawerHost, and a null
 * drawer layout means nothing opens.
 */
package app.ui.navigation

import android.view.Gravity
import app.livedata.DrawerHost
import kotlin.jvm.internal.FunctionReference
import ru.cylara.ui.fragments.GlobalSearchFragment

internal class DrawerOpenAction(
    fragment: GlobalSearchFragment,
) : FunctionReference(
    0,
    fragment,
    GlobalSearchFragment::class.java,
    "showNavDrawer",
    "showNavDrawer()V",
    0,
),
    () -> Any? {

    override fun invoke() {
        val fragment = receiver as GlobalSearchFragment
        (fragment.requireActivity() as DrawerHost).findDrawerLayout()?.openDrawer(Gravity.LEFT)
    }
}
