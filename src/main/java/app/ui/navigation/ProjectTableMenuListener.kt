package app.ui.navigation

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import ru.cylara.R
import ru.cylara.ui.fragments.ProjectTableFragment
import ui.viewmodels.ProjectTableViewModel

/**
 * Maps each sort menu item to a table sort order and hands it to the fragment.
 */
class ProjectTableMenuListener(private val tableFragment: ProjectTableFragment) : MenuBuilder.Callback {

    /**
     * Applies the sort order chosen in the menu.
     *
     * @param menu The menu of the fragment.
     * @param item The selected menu item.
     * @return Returns true to consume this click.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {

        // Ids not listed here change nothing, but the click is still consumed.
        when (item.itemId) {

            R.id.byDefault -> tableFragment.applySortOrder(ProjectTableViewModel.SortOrder.BY_DEFAULT)

            R.id.byName -> tableFragment.applySortOrder(ProjectTableViewModel.SortOrder.BY_NAME)

            R.id.byAssigned -> tableFragment.applySortOrder(ProjectTableViewModel.SortOrder.BY_ASSIGNED_TO)

            R.id.byDeadline -> tableFragment.applySortOrder(ProjectTableViewModel.SortOrder.BY_DEADLINE)

            R.id.byChecklist -> tableFragment.applySortOrder(ProjectTableViewModel.SortOrder.BY_CHECKLIST)

            R.id.byAttachments -> tableFragment.applySortOrder(ProjectTableViewModel.SortOrder.BY_ATTACHMENTS)
        }

        // Always true, so the menu treats every selection as handled.
        return true
    }

    /**
     * A callback indicating the change of the menu mode.
     *
     * @param menu The menu of the fragment.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {}
}
