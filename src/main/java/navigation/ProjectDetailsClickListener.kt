package navigation

import android.view.View
import app.ui.navigation.ProjectDetailsToSelectOwnerAction
import routing.sendResult
import ru.cylara.ui.fragments.ProjectDetailsFragment

/**
 * Clicks on the project details screen. Kind 0: the owner row opens the owner picker. Kind 1: the
 * close icon of edit mode puts the stored name and description back and leaves edit mode.
 */
class ProjectDetailsClickListener(
    private val fragment: ProjectDetailsFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.sendResult(ProjectDetailsToSelectOwnerAction(fragment.args.projectId))
            else -> {
                // Posting the stored project again makes the screen refill the fields from it.
                fragment.viewModel.mutableProject.value = fragment.viewModel.project.value
                fragment.viewModel.editModeState.value = false
            }
        }
    }
}
