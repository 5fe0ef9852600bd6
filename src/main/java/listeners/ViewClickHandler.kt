package listeners

import android.view.View
import board.setZoom
import ru.cylara.databinding.FragmentProjectBoardBinding
import ru.cylara.ui.fragments.ProjectBoardFragment

/** The board's "zoom in" button (kind 16): shows the board with normal columns. */
class ViewClickHandler(
    private val binding: FragmentProjectBoardBinding,
    private val kind: Int,
    private val fragment: ProjectBoardFragment,
) : View.OnClickListener {
    override fun onClick(view: View) = fragment.setZoom(binding, false)
}
