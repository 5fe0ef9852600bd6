package app.ui.navigation

import android.view.View
import ru.cylara.ui.fragments.ProjectDetailsFragment

/**
 * Clicks on the project details screen. Kind 0: "make template" (ProjectDetailsSyncAction). Kind
 * 1: the premium hint of the colours opens the premium offer (ProjectDetailsRefreshAction). Kind
 * 2: the back arrow leaves the screen.
 */
class ProjectDetailsTemplateClickListener(
    private val fragment: ProjectDetailsFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> ProjectDetailsSyncAction(fragment).invoke()
            1 -> ProjectDetailsRefreshAction(fragment).invoke()
            else -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
