/*
 * Runs once, after the board's next layout change: it removes itself, then scrolls the board
 * without animation to the column the view model marks as focused.
 */
package app.ui.navigation

import android.view.View
import ru.cylara.ui.fragments.ProjectBoardFragment

class ProjectBoardLayoutListener(
    val fragment: ProjectBoardFragment,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Removing the listener first stops later layout passes from scrolling the board again.
        view.removeOnLayoutChangeListener(this)

        fragment.binding.boardView.scrollToColumn(fragment.viewModel.focusedColumn, false)
    }
}
