/*
 * Handles the soft keyboard showing or hiding on the task editing screen. It scrolls the checklist
 * so that its add button comes back into view, then unregisters the first stored job.
 */
package app.ui.navigation
import androidx.lifecycle.lifecycleScope
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.cylara.ui.fragments.EditTaskFragment

class EditTaskKeyboardListener(
    val fragment: EditTaskFragment,
) : KeyboardVisibilityEventListener {
    override fun onVisibilityChanged(isVisible: Boolean) {
        val location =
            intArrayOf(
                0,
                0,
            )
        // Fills location with the button's screen x and y; only y is used.
        fragment.binding.checklistSection.addButton
            .getLocationOnScreen(location)

        // How far the add button lies below the root view's height
        val delta = location[1] - fragment.binding.root.height

        // For example, a button at y 1900 with a root 1800 tall gives a delta of 100, so the
        // scroller moves 100 pixels down; zero or a negative delta means no scroll.
        if (delta > 0) {
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                // Waits 50 ms on the view lifecycle scope, so the pending scroll is cancelled if
                // the view is destroyed first.
                delay(50)
                fragment.binding.checklistScroller
                    .smoothScrollBy(0, delta)
            }
        }

        // On every visibility change, calls unregister on the first entry of jobs when that entry
        // is not null.
        fragment.jobs[0]
            ?.unregister()
    }
}
