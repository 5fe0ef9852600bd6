package handlers

import android.view.View
import board.setZoom
import ru.cylara.databinding.FragmentProjectBoardBinding
import ru.cylara.ui.fragments.ProjectBoardFragment

/** The board's "zoom out" button (kind 10): shows the compact (zoomed) board. */
class ClickHandler(
    private val fragment: ProjectBoardFragment,
    private val kind: Int,
    private val binding: FragmentProjectBoardBinding,
) : View.OnClickListener {
    override fun onClick(view: View) = fragment.setZoom(binding, true)
}
