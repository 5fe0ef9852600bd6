package app.ui.navigation

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.cylara.ui.fragments.EditTaskFragment

class EditTaskKeyboardListener(
    val fragment: EditTaskFragment,
) : nc.b_2 {
    /**
     * isVisible is never read, so the same check runs when the keyboard shows and when it hides.
     */
    override fun a(isVisible: Boolean) {
        val location =
            intArrayOf(
                0,
                0,
            )
        fragment.binding.checklistSection.addButton
            .getLocationOnScreen(location)

        // How far the add button lies below the root view's height
        val delta = location[1] - fragment.binding.root.height

        // Scrolls only for a positive delta. For example, y 1900 against a root height of 1800
        // scrolls the checklist by 100.
        if (delta > 0) {
            ag.h0_2.p(fragment.r()).launch {
                delay(50)
                fragment.binding.checklistScroller
                    .s(0, delta, false)
            }
        }

        // Runs whether or not a scroll happened; a null first entry is skipped.
        fragment.generatedTaskId[0]
            ?.a()
    }
}
