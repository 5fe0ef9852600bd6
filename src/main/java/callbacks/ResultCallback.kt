package callbacks

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import ru.cylara.ui.fragments.ProjectBoardFragment
import ui.viewmodels.ProjectBoardViewModel

/**
 * The board's answer from the column screen (kind 9, "project_board_add_column_request_key"): the
 * board focuses the column at the position chosen there.
 */
class ResultCallback(private val kind: Int, private val fragment: ProjectBoardFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // A result without a position leaves the focus where it is.
        if (bundle.containsKey("selected_position")) {
            val position = bundle.getInt("selected_position")
            fragment.viewModel.actionChannel.trySend(ProjectBoardViewModel.Action.FocusOnColumn(position))
        }
    }
}
