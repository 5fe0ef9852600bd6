package board

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.woxthebox.draglistview.BoardView
import extensions.isNetworkAvailable
import ru.cylara.databinding.FragmentProjectBoardBinding
import ru.cylara.ui.fragments.ProjectBoardFragment
import ui.viewmodels.ProjectBoardViewModel
import ui.viewmodels.ProjectFilterViewModel

/*
 * The board screen's clicks and touches. Each class keeps the kind number its caller passes; the
 * board's kinds are the ones handled here.
 */

/** The first column whose list shows on screen, or -1 while no column is laid out. */
val BoardView.firstVisibleColumn: Int
    get() = (0 until columnCount).firstOrNull {
        (getRecyclerView(it).parent as View).right > scrollX
    } ?: -1

/** Asks the view model for the zoomed (compact) or normal board, keeping the first visible column. */
internal fun ProjectBoardFragment.setZoom(binding: FragmentProjectBoardBinding, zoomed: Boolean) {
    // -1: no column is visible yet, so the focused column is kept instead.
    val column = binding.boardView.firstVisibleColumn.takeIf { it != -1 } ?: binding.boardView.focusedColumn
    viewModel.actionChannel.trySend(ProjectBoardViewModel.Action.SetZoom(column, zoomed))
}

/** The filters' "reset" button (kind 26): the project's filter view model drops every filter. */
class BoardClickDispatcher(private val kind: Int, private val fragment: ProjectBoardFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.projectViewModel.searchEvents.trySend(ProjectFilterViewModel.Action.ResetFilter)
    }
}

/**
 * Keeps pull-to-refresh off while a finger moves over the board, so a sideways swipe does not
 * start a refresh; it comes back on release when nothing is dragged and a network is there.
 */
class ItemTouchListener(
    private val binding: FragmentProjectBoardBinding,
    private val fragment: ProjectBoardFragment,
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> binding.refreshLayout.isEnabled = false
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                binding.refreshLayout.isEnabled = !fragment.isDragging && fragment.isNetworkAvailable()
        }
        // The board still handles the touch itself.
        return false
    }
}
