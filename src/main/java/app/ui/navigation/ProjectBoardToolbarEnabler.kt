/*
 * Enables or disables the toolbar's done action from an emitted flag; a null flag throws at the !!
 * operator.
 */
package app.ui.navigation

import ru.cylara.R
import ru.cylara.ui.fragments.ProjectBoardAddColumnFragment

class ProjectBoardToolbarEnabler(
    private val addColumnFragment: ProjectBoardAddColumnFragment
) : (Boolean?) -> Unit {
    override fun invoke(enabled: Boolean?) {
        addColumnFragment.toolbar.menu.findItem(R.id.action_done).isEnabled = enabled!!
    }
}
