package listeners

import android.view.View
import app.ui.navigation.DeleteProjectAction
import app.zaldalix.ProjectDeleteDialog
import ru.cylara.databinding.FragmentProjectDetailsBinding
import ru.cylara.ui.fragments.ProjectDetailsFragment

/**
 * The "delete project" row: asks for confirmation, then deletes the project in the background and
 * leaves the screen. [kind] is the click's number on that screen (11).
 */
class ProjectDeleteListener(
    private val binding: FragmentProjectDetailsBinding,
    private val kind: Int,
    private val fragment: ProjectDetailsFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        ProjectDeleteDialog(fragment.requireContext(), DeleteProjectAction(fragment)).show()
    }
}
