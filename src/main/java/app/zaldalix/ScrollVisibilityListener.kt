/*
 * Scroll listener that lifts the dialog's bottom bar by 4dp of translationZ on the first downward
 * scroll and lowers it once the summed scroll offset returns to zero.
 */
package app.zaldalix

import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import ru.cylara.ui.dialogs.QuickAddTaskInProjectDialog

class ScrollVisibilityListener(
    private val dialog: QuickAddTaskInProjectDialog
) : RecyclerView.OnScrollListener() {

    /**
     * Running sum of dy; for example, +30 then -30 brings it back to 0 and drops the bar.
     */
    private var scrollOffset = 0
    private var isElevated = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        scrollOffset += dy

        val offset = scrollOffset

        when {
            dy > 0 && !isElevated -> {
                dialog.binding.bottomBar.animate()
                    .translationZ(AppUtils.dpToPxFloat(4))
                    .start()

                isElevated = true
            }

            offset == 0 -> {
                dialog.binding.bottomBar.animate()
                    .translationZ(0f)
                    .start()

                isElevated = false
            }
        }
    }
}
