package listeners

import android.view.View
import ru.cylara.ui.fragments.ProjectBoardFragment
import ui.viewmodels.ProjectBoardViewModel

/** The board's "show completed" button (kind 19): the board loads its done tasks too. */
class DialogClickListener(private val kind: Int, private val fragment: ProjectBoardFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.actionChannel.trySend(ProjectBoardViewModel.Action.ShowCompleted)
    }
}
