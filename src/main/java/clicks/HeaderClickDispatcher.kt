package clicks

import android.view.View
import ru.cylara.ui.fragments.ProjectBoardFragment

/** The board's "add column" header (kind 28): opens the column screen for a new column. */
class HeaderClickDispatcher(private val kind: Int, private val fragment: ProjectBoardFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // A new column: no column id, no tasks, not editing.
        fragment.navigateToNewTask(null, false, false)
    }
}
