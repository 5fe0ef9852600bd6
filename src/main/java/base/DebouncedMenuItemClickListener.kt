package base

import android.os.SystemClock
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import kotlin.jvm.internal.Ref

/**
 * Lets one menu tap through per [intervalMs]: taps within the interval after the last handled one
 * are reported as not handled. Listeners built with the same [lastTapTimestamp] share the window.
 */
class DebouncedMenuItemClickListener(
    private val lastTapTimestamp: Ref.LongRef,
    private val intervalMs: Int,
    private val action: (MenuItem) -> Boolean,
) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        if (SystemClock.elapsedRealtime() - lastTapTimestamp.element < intervalMs) return false
        // Stamped before the action runs, so an action that throws still starts a new window.
        lastTapTimestamp.element = SystemClock.elapsedRealtime()
        return action(menuItem)
    }
}
