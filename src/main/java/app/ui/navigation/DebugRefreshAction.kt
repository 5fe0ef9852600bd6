/*
 * On every call, whatever the value, even null, asks the debug fragment to run syncNightMode.
 */
package app.ui.navigation

import ru.cylara.ui.fragments.DebugFragment

class DebugRefreshAction(
    val fragment: DebugFragment,
) : Function1<Boolean?, Unit> {
    override fun invoke(value: Boolean?) {
        fragment.syncNightMode()
    }
}
